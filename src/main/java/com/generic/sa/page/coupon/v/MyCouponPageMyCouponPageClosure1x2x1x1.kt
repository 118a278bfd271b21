package com.generic.sa.page.coupon.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MyCouponPageMyCouponPageClosure1x2x1x1(private val reference: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(reference.bottom)
        it.start.linkTo(reference.start)
    }
}
