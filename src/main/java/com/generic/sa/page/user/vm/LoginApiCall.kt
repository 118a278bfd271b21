/*
 * Posts the login parameters with ApiHelper.doPost, parses the reply with Gson into
 * RR<LoginResult> and lets only a state of "ok" or a null reply through; every other state is
 * thrown as a RuntimeException, which the catch prints and rethrows unchanged. An ok reply whose
 * msg is one of two fixed texts also cancels the scope passed in, yet is still returned.
 */
package com.generic.sa.page.user.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.page.user.m.LoginResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.TreeMap

class LoginApiCall(
    private val map: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<LoginResult>? {

    override suspend fun invoke(scope: CoroutineScope): RR<LoginResult>? {
        val result = ApiHelper.doPost(map)
        var dataResponse: RR<LoginResult>? = null
        // Failures are logged and passed on to the caller
        try {
            dataResponse = ApiHelper.mGson.fromJson(result.string(), LoginTypeToken().type)
            when {
                dataResponse == null -> {
                }
                // Either field can match, but the exception message is always state, so a reply
                // with msg "no_login" and some other state carries that other state.
                dataResponse?.state == "no_login"
                        || dataResponse?.msg == "no_login" ->
                    throw RuntimeException(dataResponse?.state)
                dataResponse?.state == "no_idcard"
                        || dataResponse?.msg == "no_idcard" ->
                    throw RuntimeException(dataResponse?.state)
                dataResponse?.state == "ok" -> {
                }
                else -> throw RuntimeException(dataResponse?.msg)
            }
            when {
                dataResponse?.msg == "未登录" -> {
                    scope.cancel()
                }
                dataResponse?.msg == "未实名" -> {
                    scope.cancel()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return dataResponse
    }
}
