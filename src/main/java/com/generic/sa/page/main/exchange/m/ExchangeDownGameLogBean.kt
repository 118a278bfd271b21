package com.generic.sa.page.main.exchange.m

/**
 * 下载游戏日志实体
 */
data class ExchangeDownGameLogBean(
    var gameid: String? = null,
    var logtime: String? = null,
    var intro: String? = null,
    var integral: String? = null,
    var gamename: String? = null,
    var gameicon: String? = null
)
