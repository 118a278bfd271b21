package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MyIntegralMyIntegralDetailPageClosure1x2x2x1(val rightTitle: ConstrainedLayoutReference): (ConstrainScope.() -> Unit){

    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            bottom.linkTo(rightTitle.bottom)
            start.linkTo(rightTitle.start)
        }
    }
}
