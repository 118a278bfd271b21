/*
 * Constraint block pinning the expense amount to the parent's end, with top and bottom links
 * centring it vertically.
 */
package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope

object ExpenseAmountConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(anchor = scope.parent.end)
        scope.top.linkTo(anchor = scope.parent.top)
        scope.bottom.linkTo(anchor = scope.parent.bottom)
    }
}
