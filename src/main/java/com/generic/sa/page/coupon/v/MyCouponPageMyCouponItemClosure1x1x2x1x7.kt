package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope

internal object MyCouponPageMyCouponItemClosure1x1x2x1x7: (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top)
    }
}
