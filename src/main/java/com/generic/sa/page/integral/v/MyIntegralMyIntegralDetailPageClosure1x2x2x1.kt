package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun MyIntegralMyIntegralDetailPageClosure1x2x2x1(rightTitle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        val p1 = this
        p1.apply {
            bottom.linkTo(rightTitle.bottom)
            start.linkTo(rightTitle.start)
        }
    }
