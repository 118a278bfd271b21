/*
 * Posts a game-detail request through ApiHelper.do277Post and parses the body into RR<GameData?>
 * with the Gson type from GameDetailFromJsonType. It is an extension on CoroutineScope, so its
 * cancel() stops the caller's scope.
 */
package com.generic.sa.page.main.game.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.page.main.game.m.GameData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.ResponseBody
import java.lang.reflect.Type
import java.util.TreeMap

suspend fun CoroutineScope.gameDetailApiCall(map: TreeMap<String, String>): RR<GameData?>? {
    var result: RR<GameData?>? = null
    // do277Post is outside the try, so its failures propagate to the caller.
    val body: ResponseBody = ApiHelper.do277Post(map)
    try {
        val type: Type = GameDetailFromJsonType().type
        // A failed body read or a null parse leaves result null, while a non-ok state is logged
        // and still returned.
        result = ApiHelper.mGson.fromJson<RR<GameData?>>(body.string(), type)
        if (result != null) {
            if (result!!.state == "no_login" || result!!.msg == "no_login") {
                throw RuntimeException(result!!.state)
            }
            if (result!!.state == "no_idcard" || result!!.msg == "no_idcard") {
                throw RuntimeException(result!!.state)
            }
            if ((result!!.state != "ok")) {
                throw RuntimeException(result!!.msg)
            }
        }
        // Stop the request scope when the user is not logged in or not verified
        if (result?.msg == "未登录" || result?.msg == "未实名") {
            cancel()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
