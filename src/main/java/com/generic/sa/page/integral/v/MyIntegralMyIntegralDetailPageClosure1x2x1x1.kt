package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun MyIntegralMyIntegralDetailPageClosure1x2x1x1(leftBottom: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        val p1 = this
        p1.apply {
            bottom.linkTo(leftBottom.bottom)
            start.linkTo(leftBottom.start)
        }
    }
