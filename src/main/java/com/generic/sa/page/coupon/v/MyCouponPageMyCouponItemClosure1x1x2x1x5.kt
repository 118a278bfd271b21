package com.generic.sa.page.coupon.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object MyCouponPageMyCouponItemClosure1x1x2x1x5: (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end, margin = 16.dp)
        it.bottom.linkTo(it.parent.bottom, margin = 9.dp)
    }
}
