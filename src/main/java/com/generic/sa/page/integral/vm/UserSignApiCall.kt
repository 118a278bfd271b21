/*
 * Posts the sign-in request through ApiHelper.do277Post and reads the reply as RR<Any>, so the
 * data part stays untyped. The checks match the task-status call: no_login or no_idcard in state
 * or msg throws with the state as the message. Any state other than ok throws with msg. A msg of
 * 未登录 or 未实名 cancels the given scope before the reply is returned.
 */
package com.generic.sa.page.integral.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.google.gson.reflect.TypeToken
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 签到
 */
class UserSignApiCall(
    private val map: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<Any>? {
    override suspend fun invoke(scope: CoroutineScope): RR<Any>? {
        val body = ApiHelper.do277Post(map)
        var netData: RR<Any>? = null
        try {
            val type = object : TypeToken<RR<Any>>() {}.type
            netData = ApiHelper.mGson.fromJson(body.string(), type)
            // A null parse result skips every check and is returned as null.
            netData?.let {
                if (it.state == "no_login" || (it.msg == "no_login")) {
                    throw RuntimeException(it.state)
                }
                if (it.state == "no_idcard" || (it.msg == "no_idcard")) {
                    throw RuntimeException(it.state)
                }
                if (it.state != "ok") {
                    throw RuntimeException(it.msg)
                }
            }
            when (netData?.msg) {
                "未登录" -> {
                    scope.cancel()
                    return netData
                }
                "未实名" -> {
                    scope.cancel()
                    return netData
                }
                else -> return netData
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return netData
    }
}
