/*
 * Constraint block that links nothing, leaving placement to ConstraintLayout defaults.
 */
package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope

internal object CouponAmountConstraints: (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) { }
}
