package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope

internal object MyCouponPageMyCouponItemClosure1x1x1x1x2: (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) { }
}
