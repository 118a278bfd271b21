/*
 * Three reassignable Coupon renderers for the unused, used and expired layouts; their type matches
 * the item parameter of CouponListItems.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.runtime.Composable
import com.generic.sa.page.main.game.m.Coupon

internal object MyCouponItems {
    var unusedItem: @Composable (Coupon) -> Unit = {
        UnUsedCouponItem(it)
    }

    var usedItem: @Composable (Coupon) -> Unit = {
        UsedCouponItem(it)
    }

    var expiredItem: @Composable (Coupon) -> Unit = {
        ExpireCouponItem(it)
    }
}
