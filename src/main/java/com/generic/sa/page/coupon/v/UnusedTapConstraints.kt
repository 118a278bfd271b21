/*
 * Positions an element relative to c1.
 */
package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * top 和 bottom 基于 parent
 */
internal class UnusedTapConstraints(
    private val c1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Linking start and end to c1's edges centers the element horizontally over c1, whatever their
     * widths.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(c1.start)
        constrainAs.end.linkTo(c1.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
