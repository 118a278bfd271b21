/*
 * Same links as ExpenseTimeConstraints: parent start, and 8 dp above the parent bottom.
 */
package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val IncomeTimeConstraints: ConstrainScope.() -> Unit = { 
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom, 8.dp)
    }
