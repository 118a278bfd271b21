/*
 * Places a child 8 dp past second's end with top edges aligned. Only the top is linked vertically,
 * so the child extends downward from that line.
 */
package com.generic.sa.page.main.exchange.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExchangeNameConstraints(
    private val second: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(second.end, 8.dp)
        scope.top.linkTo(second.top)
    }
}
