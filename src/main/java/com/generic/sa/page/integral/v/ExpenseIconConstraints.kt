/*
 * Constraint block centring the icon vertically in the parent and ending it 4 dp before the start
 * of the element c4 refers to, so it sits just left of that element.
 */
package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ExpenseIconConstraints(
    private val c4: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = scope.parent.top)
        scope.bottom.linkTo(anchor = scope.parent.bottom)
        scope.end.linkTo(
            anchor = c4.start,
            margin = 4.dp
        )
    }
}
