package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MyIntegralMyIntegralDetailPageClosure1x2x3x1(private val rightTitle: ConstrainedLayoutReference): (ConstrainScope.() -> Unit) {

    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(rightTitle.start)
        }
    }
}
