/*
 * Fetches user info with a POST and parses the body into RR carrying UserInfo. A state or msg of
 * no_login or no_idcard throws with the state, and any state other than ok throws with msg. So
 * state ok returns the data, and state error with msg timeout throws timeout. Throws and parse
 * errors are printed, then rethrown, and a null parse yields null.
 */
package com.generic.sa.page.user.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.page.user.m.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.TreeMap

/** 获取用户信息 */
class GetUserInfoApiCall(
    private val m: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<UserInfo>? {

    override suspend fun invoke(scope: CoroutineScope): RR<UserInfo>? {
        // Errors from the request call occur outside the try and reach the caller without being
        // printed here.
        val request = ApiHelper.do277Post(m)
        var rspData: RR<UserInfo>? = null
        try {
            val type = GetUserInfoResponseType().type
            rspData = ApiHelper.mGson.fromJson<RR<UserInfo>>(request.string(), type)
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
                // When msg is 未登录 or 未实名 the caller's scope is cancelled, and the response is
                // still returned afterwards.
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
