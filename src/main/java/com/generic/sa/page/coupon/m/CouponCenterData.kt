/*
 * Data holder pairing two mutable CouponCenterBean lists, both null by default.
 */
package com.generic.sa.page.coupon.m

data class CouponCenterData(var coupon_list: MutableList<CouponCenterBean>? = null
                            , var coupon_list_mall: MutableList<CouponCenterBean>? = null
)
