package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun MyIntegralMyIntegralDetailPageClosure1x2x5x1(leftTitle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        val p1 = this
        p1.apply {
            start.linkTo(leftTitle.start)
            end.linkTo(leftTitle.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
