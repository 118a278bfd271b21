package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope

internal object MyIntegralIncomeItemClosure1x3: (ConstrainScope.() -> Unit) {

    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
