/*
 * Holds one coupon record as parsed from JSON by Gson. Annotated properties read snake_case keys,
 * and the rest match JSON keys by their own names.
 */
package com.generic.sa.page.main.game.m

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call. Any key missing from the JSON leaves id at 0 and every other field null.
 */
data class Coupon(
    var id: Long = 0,
    @SerializedName("coupon_id")
    var couponId: String? = null,
    var gameid: Int? = null,
    @SerializedName("game_type")
    var gameType: String? = null,
    var amount: Int? = null,
    var cdt: Int? = null,
    @SerializedName("use_cdt")
    var useCdt: String? = null,
    @SerializedName("use_cdt_2")
    var useCdt2: String? = null,
    @SerializedName("coupon_name")
    var couponName: String? = null,
    @SerializedName("total_count")
    var totalCount: String? = null,
    @SerializedName("get_count")
    var getCount: String? = null,
    var begintime: String? = null,
    var endtime: String? = null,
    var expiry: String? = null,
    @SerializedName("goods_pic")
    var goodsPic: String? = null,
    var range: String? = null,
    @SerializedName("goods_type")
    var goodsType: Int? = null,
    var integral: Int? = null,
    @SerializedName("user_limit_count")
    var userLimitCount: Int? = null,
    var status: Int? = null
)
