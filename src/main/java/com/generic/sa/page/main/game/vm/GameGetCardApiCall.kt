/*
 * Posts the card request with ApiHelper.doPost and parses the body into RR<Any>. A reply with
 * no_login or no_idcard in state or msg, or any state other than ok, throws, and the exception is
 * printed and rethrown. A passing reply with msg 未登录 or 未实名 cancels the given scope. In both cases
 * the parsed reply is returned.
 */
package com.generic.sa.page.main.game.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.google.gson.reflect.TypeToken
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 获取游戏卡密
 * @param map 请求参数映射表
 */
class GameGetCardApiCall(
    private val map: TreeMap<String, String>,
) : suspend (CoroutineScope) -> RR<Any>? {

    /**
     * @return 响应结果
     */
    override suspend fun invoke(scope: CoroutineScope): RR<Any>? {
        val body = ApiHelper.doPost(map)
        var dr: RR<Any>? = null
        try {
            val type = object :
                TypeToken<RR<Any>>() {}.type
            dr = ApiHelper.mGson.fromJson(body.string(), type)
            dr?.let {
                if (it.state == "no_login" || it.msg == "no_login") {
                    throw RuntimeException(it.state)
                } else if (it.state == "no_idcard" || it.msg == "no_idcard") {
                    throw RuntimeException(it.state)
                } else if (it.state != "ok") {
                    throw RuntimeException(it.msg)
                }
            }
            if (dr?.msg == "未登录") {
                // Cancelling the scope does not end this call; dr is still returned below.
                scope.cancel()
            } else if (dr?.msg == "未实名") {
                scope.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return dr
    }
}
