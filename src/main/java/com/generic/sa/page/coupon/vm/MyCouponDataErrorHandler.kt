/*
 * A suspend Throwable callback whose invoke ignores every error passed in.
 */
package com.generic.sa.page.coupon.vm

internal class MyCouponDataErrorHandler : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        //do nothing
    }
}
