/*
 * Constraint block placing the coupon amount right after the end of the element c1 refers to,
 * centred vertically in the parent.
 */
package com.generic.sa.page.game.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GameCouponAmountConstraints(private val c1: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(c1.end)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }

}
