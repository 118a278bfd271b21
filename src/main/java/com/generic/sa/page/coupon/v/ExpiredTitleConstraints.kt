/*
 * Positions an element to the right of c2.
 */
package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Start 基于 c2.end; End 基于 parent.end
 */
internal class ExpiredTitleConstraints(
    private val c2: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * With both horizontal links set, the element centers between c2's end and the parent's end
     * rather than hugging c2.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(c2.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
