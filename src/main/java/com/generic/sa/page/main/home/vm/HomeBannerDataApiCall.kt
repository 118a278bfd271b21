/*
 * Posts params through ApiHelper.doPost, parses the body with Gson into the HomeBannerData
 * response type, and turns failure states into exceptions for the caller. The login and ID checks
 * run before the generic ok check, so their exceptions carry the state text while any other non-ok
 * state carries msg. A body parsed to null passes every check and is returned as null.
 */
package com.generic.sa.page.main.home.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.page.main.home.m.HomeBannerData
import com.google.gson.reflect.TypeToken
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class HomeBannerDataApiCall(
    private val params: TreeMap<String, String>
) : suspend (CoroutineScope) -> RR<HomeBannerData>? {
    override suspend fun invoke(scope: CoroutineScope): RR<HomeBannerData>? {
        var dataResponse: RR<HomeBannerData>? = null
        // doPost runs outside the try, so its failures propagate without the stack trace print.
        val response = ApiHelper.doPost(params)
        try {
            dataResponse = ApiHelper.mGson.fromJson(
                    response.string(),
                    object : TypeToken<RR<HomeBannerData>>() {}.type)

            dataResponse?.let {
                if (it.state == "no_login" || it.msg == "no_login") throw RuntimeException(it.state)
                if (it.state == "no_idcard" || it.msg == "no_idcard") throw RuntimeException(it.state)
                if (it.state != "ok") throw RuntimeException(it.msg)
            }
            // Reached only when state is ok or the body parsed to null; these two msg values
            // cancel the caller's scope instead of throwing, and the response is still returned.
            when (dataResponse?.msg) {
                "未登录" -> {
                    scope.cancel()
                }
                "未实名" -> {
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
