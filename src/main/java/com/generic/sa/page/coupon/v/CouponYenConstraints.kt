/*
 * Aligns an element's text baseline with reference's baseline so both sit on one text line;
 * horizontal placement is not set.
 */
package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CouponYenConstraints(private val reference: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) { it.baseline.linkTo(reference.baseline) }
}
