/*
 * Returns a constraint block spanning from leftTitle's end to the parent's end, vertically
 * centred; paired with LeftTitleConstraints, the two titles link to each other.
 */
package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun RightTitleConstraints(leftTitle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        start.linkTo(leftTitle.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }
