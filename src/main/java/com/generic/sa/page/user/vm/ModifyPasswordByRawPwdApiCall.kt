/*
 * Posts the map with ApiHelper.do277Post, parses the reply with Gson into RR<Any>, and throws a
 * RuntimeException for "no_login", "no_idcard" or any other non-"ok" state; the catch prints it
 * and rethrows the same exception.
 */
package com.generic.sa.page.user.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.TreeMap

class ModifyPasswordByRawPwdApiCall(
    private val map: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<Any>? {

    override suspend fun invoke(scope: CoroutineScope): RR<Any>? {
        var result: RR<Any>? = null
        // Called outside the try, so a request failure skips printStackTrace and reaches the
        // caller directly.
        val response = ApiHelper.do277Post(map)
        try {
            // The TypeToken subclass keeps RR's generic argument, which Gson needs after type
            // erasure.
            val type = ModifyPasswordByRawPwdResponseType().type
            result = ApiHelper.mGson.fromJson<RR<Any>>(response.string(), type)
            result?.let {
                if (it.state == "no_login" || it.msg == "no_login")
                    throw RuntimeException(it.state)
                else if (it.state == "no_idcard" || it.msg == "no_idcard")
                    throw RuntimeException(it.state)
                else if (it.state != "ok")
                    throw RuntimeException(it.msg)
            }

            // Stop the calling scope when the user is not logged in or not verified
            if (result?.msg == "未登录")
                scope.cancel()
            else if (result?.msg == "未实名")
                scope.cancel()

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return result
    }
}
