/*
 * Shares c2's start and bottom edges, so the element lies along c2's lower edge; its own size sets
 * how far it extends.
 */
package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class UsedUnderlineConstraints(
    private val c2: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(c2.bottom)
        constrainAs.start.linkTo(c2.start)
    }
}
