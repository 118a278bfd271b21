/*
 * Holds one coupon-center entry as a mutable data class; every field is a nullable String, so
 * amounts, counts and times stay text.
 */
package com.generic.sa.page.coupon.m

/**
 * Defaults differ: coupon_id, gameid, game_type, use_cdt, coupon_name, expiry and range start
 * null, the rest empty strings.
 */
data class CouponCenterBean(
    var coupon_id: String? = null,
    var gameid: String? = null,
    var game_type: String? = null,
    var amount: String? = "",
    var cdt: String? = "",
    var use_cdt: String? = null,
    var coupon_name: String? = null,
    var total_count: String? = "",
    var get_count: String? = "",
    var expiry: String? = null,
    var range: String? = null,
    var goods_type: String? = "",
    var integral: String? = "",
    var user_limit_count: String? = "",
    var status: String? = "",
    var begintime: String? = "",
    var endtime: String? = ""
)
