/*
 * Nullable user profile record filled by Gson; every field defaults to null, so callers must
 * null-check each value before use.
 */
package com.generic.sa.page.user.m

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is_special lands in special; uid here is an Int, while Account and LoginResult hold
 * it as a Long.
 */
data class UserInfo(
    var uid: Int? = null,
    var username: String? = null,
    var mobile: String? = null,
    var act_num: String? = null,
    var auth: String? = null,
    var chongzhi: Double? = null,
    var idcard: String? = null,
    var integral: Int? = null,
    var invite_type: Int? = null,
    @SerializedName("is_special")
    var special: Int? = null,
    var pingtaibi: String? = null,
    var real_name: String? = null,
    var tgid: String? = null,
    var user_icon: String? = null,
    var user_level: Int? = null,
    var user_nickname: String? = null,
    var vip_level: Int? = null,
    var is_child: Int? = null
)
