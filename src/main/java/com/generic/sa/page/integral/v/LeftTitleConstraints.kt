/*
 * Returns a constraint block spanning from the parent's start to rightTitle's start, vertically
 * centred; with RightTitleConstraints the two titles link to each other side by side.
 */
package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun LeftTitleConstraints(rightTitle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(rightTitle.start)
    }
