package com.generic.sa.page.integral.m

/**
 * 我的金币
 */
data class MyIntegralBean(
    var amount: Int? = 0,
    var balance: Int? = 0,
    var add_time: Long? = 0,
    var remark: String? = "",
    var type_name: String? = "",
    var id:Long = 0
)
