package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object MyIntegralIncomeItemClosure1x1: (ConstrainScope.() -> Unit) {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top, 8.dp)
        }
    }

}
