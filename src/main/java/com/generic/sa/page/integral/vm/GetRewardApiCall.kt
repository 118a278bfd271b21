/*
 * Suspending call that posts the parameter map through ApiHelper.do277Post and parses the reply
 * into RR<Any> with an inline TypeToken. It makes the same checks as FinishTaskApiCall. No_login
 * or no_idcard in state or msg, or any state other than ok, becomes a RuntimeException that is
 * printed and rethrown. Otherwise the parsed reply comes back, possibly null.
 */
package com.generic.sa.page.integral.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.TreeMap

class GetRewardApiCall(
    private val map: TreeMap<String, String>
) : suspend (CoroutineScope) -> RR<Any>? {
    override suspend fun invoke(coroutineScope: CoroutineScope): RR<Any>? {
        // A failure in the post itself happens before the try, so it is not printed here.
        val body = ApiHelper.do277Post(map)
        var result: RR<Any>? = null
        try {
            result = ApiHelper.mGson.fromJson<RR<Any>>(
                body.string(),
                object : TypeToken<RR<Any>>() {}.type
            )
            result?.apply {
                if (state == "no_login" || msg == "no_login") {
                    throw RuntimeException(state)
                }
                if (state == "no_idcard" || msg == "no_idcard") {
                    throw RuntimeException(state)
                }
                if (state != "ok") {
                    throw RuntimeException(msg)
                }
            }
            // Stop the calling scope when the user is not logged in or not verified
            result?.apply {
                // Only ok replies get here; these messages cancel the scope passed in, and the
                // reply is still returned to the caller.
                if (msg == "未登录") {
                    coroutineScope.cancel()
                } else if (msg == "未实名") {
                    coroutineScope.cancel()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return result
    }
}
