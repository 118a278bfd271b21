/*
 * Centers an element horizontally in the parent and vertically in the band from reference's bottom
 * to the parent's bottom, keeping it below reference.
 */
package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MallConditionConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = constrainAs.parent.start)
        constrainAs.end.linkTo(anchor = constrainAs.parent.end)
        constrainAs.top.linkTo(anchor = reference.bottom)
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom)
    }
}
