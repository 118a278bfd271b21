package com.generic.sa.page.coupon.v

import androidx.compose.runtime.MutableState

internal class MyCouponPageMyCouponItemClosure2x1x3x1(private val dlgState: MutableState<Boolean>): () -> Unit {
    override fun invoke() { dlgState.value = false }
}
