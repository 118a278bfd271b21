package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MyIntegralMyIntegralDetailPageClosure1x2x1x1(val leftBottom: ConstrainedLayoutReference): (ConstrainScope.() -> Unit){

    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            bottom.linkTo(leftBottom.bottom)
            start.linkTo(leftBottom.start)
        }
    }
}
