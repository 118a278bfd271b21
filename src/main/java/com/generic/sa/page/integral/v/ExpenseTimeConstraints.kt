/*
 * Constraint block putting the time at the parent's start and 8 dp above its bottom, mirroring
 * ExpenseTitleConstraints at the lower edge.
 */
package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ExpenseTimeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = scope.parent.start)
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = 8.dp
        )
    }
}
