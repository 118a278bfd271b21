/*
 * Returns a constraint block aligning an element's start and bottom edges with those of the given
 * leftBottom reference.
 */
package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun LeftBottomAlignedConstraints(leftBottom: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        bottom.linkTo(leftBottom.bottom)
        start.linkTo(leftBottom.start)
    }
