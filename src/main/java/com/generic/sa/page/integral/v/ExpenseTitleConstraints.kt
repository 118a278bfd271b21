/*
 * Constraint block anchoring the title to the parent's start and 8 dp below its top, the upper
 * counterpart of ExpenseTimeConstraints.
 */
package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ExpenseTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = scope.parent.start)
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = 8.dp
        )
    }
}
