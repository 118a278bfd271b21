/*
 * Returns a constraint block lining an element's start and bottom edges up with those of the given
 * rightTitle element.
 */
package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun RightTitleAlignedConstraints(rightTitle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        bottom.linkTo(rightTitle.bottom)
        start.linkTo(rightTitle.start)
    }
