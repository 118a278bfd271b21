/*
 * Aligns an element's start and bottom with reference's, so it lies along reference's lower edge
 * from its start.
 */
package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class UnusedUnderlineConstraints(private val reference: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(reference.bottom)
        it.start.linkTo(reference.start)
    }
}
