/*
 * Posts the map through ApiHelper.doPost and parses the body with Gson into a response holding a
 * list of ReplyListData, using an anonymous TypeToken so the list's element type survives at
 * runtime. Non-ok states are turned into exceptions: login or ID failures carry state, any other
 * failure carries msg. Failures in parsing or checks are printed and rethrown.
 */
package com.generic.sa.page.topic.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.page.topic.m.ReplyListData
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.ResponseBody

class TopicReplyApiCall(
    private val map: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<List<ReplyListData>>? {

    override suspend fun invoke(scope: CoroutineScope): RR<List<ReplyListData>>? {
        var result: RR<List<ReplyListData>>? = null
        var responseBody: ResponseBody? = null

        // The request itself is not guarded; only parsing and state checks are.
        responseBody = ApiHelper.doPost(map)
        try {
            val mType: Type =
                object : TypeToken<RR<List<ReplyListData>>>() {}.type
            // string() consumes the body, so it is read once and parsed directly.
            result = ApiHelper.mGson.fromJson(responseBody!!.string(), mType)
            if (result != null) {
                if (result!!.state.equals("no_login") || result!!.msg.equals("no_login")) {
                    throw RuntimeException(result!!.state)
                }
                if (result!!.state.equals("no_idcard") || result!!.msg.equals("no_idcard")) {
                    throw RuntimeException(result!!.state)
                }
                if (!result!!.state.equals("ok")) {
                    throw RuntimeException(result!!.msg)
                }
            }
            // Null result: equals on a null receiver gives false, so the inner branch runs and
            // nothing is cancelled; either status message cancels the caller's scope.
            if (!result?.msg.equals("未登录")) {
                if (result?.msg.equals("未实名")) {
                    scope.cancel()
                }
            } else {
                scope.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing after the print lets the caller's error handling see the original
            // exception.
            throw e
        }
        return result
    }
}
