/*
 * Centers an element in the span from the parent's start to reference's start and shares
 * reference's baseline, so their texts sit on one line.
 */
package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MallPriceConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = constrainAs.parent.start)
        constrainAs.end.linkTo(anchor = reference.start)
        constrainAs.baseline.linkTo(anchor = reference.baseline)
    }
}
