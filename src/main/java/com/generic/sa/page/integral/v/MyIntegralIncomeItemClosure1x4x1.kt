package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MyIntegralIncomeItemClosure1x4x1(private val reference: ConstrainedLayoutReference): (ConstrainScope.() -> Unit) {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(reference.start, 4.dp)
        }
    }
}
