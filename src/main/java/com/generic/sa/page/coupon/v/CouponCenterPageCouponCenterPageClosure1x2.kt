package com.generic.sa.page.coupon.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.generic.sa.page.coupon.m.CouponCenterBean
import com.generic.sa.page.coupon.vm.CouponViewModel
import com.generic.sa.ui.components.Space

internal class CouponCenterPageCouponCenterPageClosure1x2(
    private val listState: State<List<CouponCenterBean>?>,
    private val vm: CouponViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        MallCouponItem(listState.value?.get(p2), action = {
            // 领取优惠券
            vm.getCoupon(it)
        })
        Space(size = 15)
    }
}
