/*
 * Fetches RR<List<Coupon>> by posting the map and decoding the body once with Gson. It throws for
 * any state other than "ok", and every exception raised inside the try is printed and rethrown.
 */
package com.generic.sa.page.coupon.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.page.main.game.m.Coupon
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.TreeMap

internal suspend fun CoroutineScope.requestMyCoupons(map: TreeMap<String, Any>): RR<List<Coupon>>? {
    var data: RR<List<Coupon>>? = null

    val body = ApiHelper.do277Post(map)

    try {
        val type = object : TypeToken<RR<List<Coupon>>>() {}.type
        val json = body.string()
        data = ApiHelper.mGson.fromJson<RR<List<Coupon>>>(json, type)

        data?.let {
            if (it.state == "no_login" || it.msg == "no_login") {
                throw RuntimeException(it.state)
            }
            if (it.state == "no_idcard" || it.msg == "no_idcard") {
                throw RuntimeException(it.state)
            }

            if (it.state != "ok") {
                throw RuntimeException(it.msg)
            }
        }

        // 未登录或未实名时取消当前协程作用域
        if (data?.msg == "\u672a\u767b\u5f55") {
            // cancel() only marks the receiver scope's job as cancelled and does not throw here,
            // so data is still returned. Later suspending work in that scope is what stops.
            cancel()
        } else if (data?.msg == "\u672a\u5b9e\u540d") {
            cancel()
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        throw ex
    }

    return data
}
