/*
 * Sends the account deletion POST with the given parameters and parses the body into RR. no_login
 * or no_idcard in either state or msg throws with the state text, and any other non-ok state
 * throws with msg. For example, state ok returns the response, while state err with msg bad throws
 * bad. Exceptions inside the try are printed and rethrown.
 */
package com.generic.sa.page.user.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.TreeMap

/** 注销用户 */
class DestroyUserApiCall(
    private val map: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<Any>? {

    override suspend fun invoke(scope: CoroutineScope): RR<Any>? {
        // A failure of the POST itself happens before the try and is not printed here.
        val request = ApiHelper.do277Post(map)
        var rspData: RR<Any>? = null
        try {
            val type = DestroyUserResponseType().type
            rspData = ApiHelper.mGson.fromJson<RR<Any>>(request.string(), type)
            rspData?.let {
                if (it.state.equals("no_login") || it.msg.equals("no_login")) {
                    throw RuntimeException(it.state)
                }
                if (it.state.equals("no_idcard") || it.msg.equals("no_idcard")) {
                    throw RuntimeException(it.state)
                }
                if (!it.state.equals("ok")) throw RuntimeException(it.msg)
            }
            if (rspData?.msg.equals("未登录")) {
                // A msg of 未登录 or 未实名 cancels the scope passed in, but the parsed response is
                // still returned to the caller.
                scope.cancel()
            } else if (rspData?.msg.equals("未实名")) {
                scope.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return rspData
    }
}
