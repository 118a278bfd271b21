package com.generic.sa.page.main.exchange.m

/**
 * 下载游戏日志列表实体
 */
data class ExchangeDownGameLogData(
    var list: List<ExchangeDownGameLogBean>? = null
)
