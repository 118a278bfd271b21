/*
 * Places a child below first, pinned to the parent's start. Because top and bottom are both
 * linked, it is centered between first's bottom and the parent's bottom.
 */
package com.generic.sa.page.main.exchange.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExchangeIconConstraints(
    private val first: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(first.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
