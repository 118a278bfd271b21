/*
 * Returns a constraint block that centres the icon vertically and ends it 4 dp before the given
 * reference's start, as ExpenseIconConstraints does.
 */
package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun IncomeIconConstraints(reference: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(reference.start, 4.dp)
    }
