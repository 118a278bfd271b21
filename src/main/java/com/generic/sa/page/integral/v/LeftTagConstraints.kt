/*
 * Returns a constraint block centring an element horizontally over the given leftTitle element and
 * vertically within the parent.
 */
package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun LeftTagConstraints(leftTitle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        start.linkTo(leftTitle.start)
        end.linkTo(leftTitle.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
