/*
 * Constraint block placing the coupon count 8 dp after the end of the element c2 refers to,
 * centred vertically within the parent layout.
 */
package com.generic.sa.page.game.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GameCouponCountConstraints(private val c2: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(c2.end, margin = 8.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }

}
