/*
 * Posts the map with ApiHelper.do277Post, parses the reply with Gson into RR<Any>, and throws a
 * RuntimeException for any state other than "ok"; the catch prints and rethrows it unchanged. A
 * null reply is returned without checks.
 */
package com.generic.sa.page.user.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.TreeMap

class SendMessageCodeApiCall(
    private val map: TreeMap<String, Any?>
) : suspend (CoroutineScope) -> RR<Any>? {
    override suspend fun invoke(scope: CoroutineScope): RR<Any>? {
        val body = ApiHelper.do277Post(map)
        var t: RR<Any>? = null
        try {
            val type = SendMessageCodeType().type
            t = ApiHelper.mGson.fromJson(body.string(), type)
            // Error states thrown here are logged in the catch below and passed on to the caller.
            if (t != null) {
                // Either field matching is enough, but the exception message always comes from
                // state.
                if (t.state == "no_login" || t.msg == "no_login") {
                    throw RuntimeException(t.state)
                } else if (t.state == "no_idcard" || t.msg == "no_idcard") {
                    throw RuntimeException(t.state)
                } else if (t.state != "ok") {
                    throw RuntimeException(t.msg)
                }
            }
            if (t?.msg == "未登录") {
                // Only an ok reply gets here; the scope is cancelled and t is still returned.
                scope.cancel()
            } else if (t?.msg == "未实名") {
                scope.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return t
    }
}
