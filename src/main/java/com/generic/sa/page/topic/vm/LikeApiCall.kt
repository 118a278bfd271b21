/*
 * Posts the map through ApiHelper.doPost, parses the body with Gson into a response with untyped
 * data, and turns failure states into exceptions for the caller. Login and ID failures throw with
 * state; any other non-ok state throws with msg.
 */
package com.generic.sa.page.topic.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.google.gson.reflect.TypeToken
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**点赞状态切换做统一异常捕获*/
class LikeApiCall(
    private val map: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<Any?>? {
    override suspend fun invoke(scope: CoroutineScope): RR<Any?>? {
        // Request errors are not caught here and propagate without printing.
        val body = ApiHelper.doPost(map)
        var mData: RR<Any?>? = null
        try {
            mData = ApiHelper.mGson.fromJson<RR<Any?>>(
                body.string(),
                (object : TypeToken<RR<Any?>>() {}).type
            )
            mData?.let {
                if (it.state == "no_login" || it.msg == "no_login") { //当状态值为未登陆, 执行异常退出
                    throw RuntimeException(it.state)
                } else if (it.state == "no_idcard" || it.msg == "no_idcard") {
                    throw RuntimeException(it.state)
                }

                if (it.state != "ok") { //当状态值为失败, 抛出失败原因
                    throw RuntimeException(it.msg)
                }
            }
            // Checked after the state tests, so it only applies when state was ok or parsing
            // returned null.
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
