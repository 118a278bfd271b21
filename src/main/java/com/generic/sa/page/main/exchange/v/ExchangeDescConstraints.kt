/*
 * Constraint block for one layout child: its start aligns with third's start, its top sits under
 * third, and its bottom aligns with second's bottom.
 */
package com.generic.sa.page.main.exchange.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExchangeDescConstraints(
    private val third: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(third.start)
        scope.top.linkTo(third.bottom)
        scope.bottom.linkTo(second.bottom)
    }
}
