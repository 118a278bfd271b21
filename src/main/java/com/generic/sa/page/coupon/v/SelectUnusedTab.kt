/*
 * Click callback writing 1 into myCouponTab; the other selectors write 2 and 3.
 */
package com.generic.sa.page.coupon.v

import com.generic.sa.page.coupon.vm.CouponViewModel

internal class SelectUnusedTab(private val vm: CouponViewModel) : () -> Unit {
    override fun invoke() { vm.myCouponTab.value = 1 }
}
