/*
 * Posts the map through ApiHelper.doPost and parses the body into the GuangBannerData response
 * type with an anonymous TypeToken. Login and ID failures throw with state, other non-ok states
 * throw with msg, and every exception from parsing or checks is printed and rethrown. Two specific
 * msg values cancel the caller's scope instead.
 */
package com.generic.sa.page.topic.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.page.topic.m.GuangBannerData
import com.google.gson.reflect.TypeToken
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**专题列表轮播图做统一异常捕获*/
class GYGBannerDataApiCall(
    private val map: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<GuangBannerData>? {
    override suspend fun invoke(scope: CoroutineScope): RR<GuangBannerData>? {
        // doPost is called before the try, so a request failure reaches the caller without the
        // print.
        val body = ApiHelper.doPost(map)
        var mData: RR<GuangBannerData>? = null
        try {
            mData = ApiHelper.mGson.fromJson<RR<GuangBannerData>>(
                body.string(),
                (object : TypeToken<RR<GuangBannerData>>() {}).type
            )
            mData?.let {
                if (it.state == "no_login" || it.msg == "no_login") { //当状态值为未登陆, 执行异常退出
                    throw RuntimeException(it.state)
                } else if (it.state == "no_idcard" || it.msg == "no_idcard") { //当状态值为未实名, 执行异常退出
                    throw RuntimeException(it.state)
                }

                if (it.state != "ok") { //当状态值为失败, 抛出失败原因
                    throw RuntimeException(it.msg)
                }
            }
            // Only ok or null responses get here; for either msg the scope is cancelled and the
            // caller sees cancellation at its next suspension point.
            if (mData?.msg == "未登录") {
                scope.cancel()
            } else if (mData?.msg == "未实名") {
                scope.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return mData
    }
}
