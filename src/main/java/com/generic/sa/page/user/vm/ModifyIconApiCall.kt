/*
 * Sends the query map and the files map together through ApiHelper.do277PullPost, parses the reply
 * with Gson into RR<Any> and converts every state other than "ok" into a RuntimeException, printed
 * and rethrown by the catch. A null reply is returned without checks; an ok reply whose msg is one
 * of two fixed texts cancels the caller's scope before being returned.
 */
package com.generic.sa.page.user.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.TreeMap

class ModifyIconApiCall(
    private val query: TreeMap<String, Any>,
    private val files: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<Any>? {

    override suspend fun invoke(scope: CoroutineScope): RR<Any>? {
        val result = ApiHelper.do277PullPost(query, files)
        var response: RR<Any>? = null
        // Failures are logged and passed on to the caller
        try {
            response = ApiHelper.mGson.fromJson(result.string(), ModifyIconTypeToken().type)
            when {
                response == null -> {
                }
                response?.state == "no_login"
                        || response?.msg == "no_login" ->
                    throw RuntimeException(response?.state)
                response?.state == "no_idcard"
                        || response?.msg == "no_idcard" ->
                    throw RuntimeException(response?.state)
                // For example, state "fail" with msg "x" skips this branch and throws with message
                // "x"; a null msg gives a null message.
                response?.state == "ok" -> {
                }
                else -> throw RuntimeException(response?.msg)
            }
            when {
                response?.msg == "未登录" -> {
                    scope.cancel()
                }
                response?.msg == "未实名" -> {
                    scope.cancel()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return response
    }
}
