/*
 * Same links as ExpenseTitleConstraints: parent start, and 8 dp below the parent top.
 */
package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val IncomeTitleConstraints: ConstrainScope.() -> Unit = { 
        start.linkTo(parent.start)
        top.linkTo(parent.top, 8.dp)
    }
