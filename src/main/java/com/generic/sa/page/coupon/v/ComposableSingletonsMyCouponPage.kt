package com.generic.sa.page.coupon.v

import androidx.compose.runtime.Composable
import com.generic.sa.page.main.game.m.Coupon

internal object ComposableSingletonsMyCouponPage {
    var lambda1: @Composable (Coupon) -> Unit = {
        UnUsedCouponItem(it)
    }

    var lambda2: @Composable (Coupon) -> Unit = {
        UsedCouponItem(it)
    }

    var lambda3: @Composable (Coupon) -> Unit = {
        ExpireCouponItem(it)
    }
}
