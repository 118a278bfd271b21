package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MyIntegralMyIntegralDetailPageClosure1x2x5x1(private val leftTitle: ConstrainedLayoutReference): (ConstrainScope.() -> Unit) {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            start.linkTo(leftTitle.start)
            end.linkTo(leftTitle.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
