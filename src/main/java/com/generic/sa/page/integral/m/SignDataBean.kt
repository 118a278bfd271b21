package com.generic.sa.page.integral.m

/**
 * 签到后返回的数据
 */
data class SignDataBean(
    var continued_days: Int = 0,
    var got_integral: Int = 0,
    var integral: Int = 0,
    var sign_integral: Int = 0,
    var signed_days: Int = 0,
    var sign_list: List<SignBean>? = null
)
