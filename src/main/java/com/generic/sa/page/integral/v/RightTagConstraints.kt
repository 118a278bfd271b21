package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Returns a constraint block centring an element horizontally over the given rightTitle element
 * and vertically in the parent, the right-hand twin of LeftTagConstraints.
 */
internal fun RightTagConstraints(rightTitle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        start.linkTo(rightTitle.start)
        end.linkTo(rightTitle.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
