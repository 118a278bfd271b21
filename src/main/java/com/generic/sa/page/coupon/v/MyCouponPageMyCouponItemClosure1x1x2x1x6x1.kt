package com.generic.sa.page.coupon.v

import androidx.compose.runtime.MutableState

internal class MyCouponPageMyCouponItemClosure1x1x2x1x6x1(private val dlgState: MutableState<Boolean>): () -> Unit {
    override fun invoke() { dlgState.value = true }
}
