package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun MyIntegralMyIntegralDetailPageClosure1x2x3x1(rightTitle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        val p1 = this
        p1.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(rightTitle.start)
        }
    }
