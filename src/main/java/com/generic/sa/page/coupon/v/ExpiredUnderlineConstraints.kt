/*
 * Lines up an element's start and bottom edges with c3's, leaving its width and top to the element
 * itself.
 */
package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExpiredUnderlineConstraints(
    private val c3: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(c3.bottom)
        constrainAs.start.linkTo(c3.start)
    }
}
