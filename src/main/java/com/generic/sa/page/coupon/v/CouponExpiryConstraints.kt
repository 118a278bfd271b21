/*
 * Puts an element's start 8dp after the parent's start, with no vertical link.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CouponExpiryConstraints: (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) { it.start.linkTo(it.parent.start, margin = 8.dp) }
}
