/*
 * Builds per-index rows for the coupon center list.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.generic.sa.page.coupon.m.CouponCenterBean
import com.generic.sa.page.coupon.vm.CouponViewModel
import com.generic.sa.ui.components.Space

/**
 * A null list hands MallCouponItem null; taps pass their argument to vm.getCoupon, and Space(15)
 * follows each row.
 */
internal fun CouponCenterListItem(
    listState: State<List<CouponCenterBean>?>,
    vm: CouponViewModel
): @Composable LazyItemScope.(Int) -> Unit = { p2 ->
        MallCouponItem(listState.value?.get(p2), action = {
            // 领取优惠券
            vm.getCoupon(it)
        })
        Space(size = 15)
}
