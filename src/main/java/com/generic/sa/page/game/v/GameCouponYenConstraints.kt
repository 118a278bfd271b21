/*
 * Constraint block putting the yen element 16 dp from the parent's start and on the same text
 * baseline as the element c2 refers to, so the two line up.
 */
package com.generic.sa.page.game.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GameCouponYenConstraints(private val c2: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 16.dp)
        constrainAs.baseline.linkTo(c2.baseline)
    }

}
