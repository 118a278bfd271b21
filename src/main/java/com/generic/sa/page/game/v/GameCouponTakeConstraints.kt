/*
 * Constraint block that pins an element 16 dp from the parent's end and centres it vertically; it
 * is shared as a single object.
 */
package com.generic.sa.page.game.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object GameCouponTakeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }

}
