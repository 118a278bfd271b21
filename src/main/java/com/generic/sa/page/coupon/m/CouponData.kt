/*
 * Wraps a read-only list of Coupon items, which stays null until set.
 */
package com.generic.sa.page.coupon.m

import com.generic.sa.page.main.game.m.Coupon

data class CouponData(var data: List<Coupon>? = null)
