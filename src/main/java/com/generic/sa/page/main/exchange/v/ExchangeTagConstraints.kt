/*
 * Pins a child to the parent's end and centers it vertically; it takes no parameters, so one
 * object serves every use.
 */
package com.generic.sa.page.main.exchange.v

import androidx.constraintlayout.compose.ConstrainScope

internal object ExchangeTagConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
