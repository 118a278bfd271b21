/*
 * Anchors an element near the parent's bottom-end corner, 16dp from the end and 9dp above the
 * bottom.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CouponUsageConstraints: (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end, margin = 16.dp)
        it.bottom.linkTo(it.parent.bottom, margin = 9.dp)
    }
}
