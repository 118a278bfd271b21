/*
 * Posts the unbind parameters with ApiHelper.do277Post, parses the reply with Gson into RR<Any>,
 * and throws a RuntimeException for every state other than "ok"; the catch prints and rethrows it.
 * A null reply skips both blocks and is returned as null.
 */
package com.generic.sa.page.user.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class UnBindMobileApiCall(
    private val map: TreeMap<String, Any>
) : suspend (CoroutineScope) -> RR<Any>? {

    override suspend fun invoke(scope: CoroutineScope): RR<Any>? {
        val res = ApiHelper.do277Post(map)
        var dr : RR<Any>? = null
        try{
            val typeToken = UnBindMobileResponseType().type
            dr = ApiHelper.mGson.fromJson<RR<Any>>(res.string(), typeToken)
            // Separate ifs act like an else-if chain here, since each branch throws.
            dr?.apply {
                if (state =="no_login" || msg == "no_login") {
                    throw RuntimeException(state)
                }
                if (state =="no_idcard" ||  msg == "no_idcard") {
                    throw RuntimeException(state)
                }
                if (state != "ok") throw RuntimeException(msg)
            }
            // Stop the calling scope when the user is not logged in or not verified
            dr?.run {
                // msg can equal only one of the two texts, so cancel runs at most once.
                if(msg == "未登录"){
                    scope.cancel()
                }
                if(msg == "未实名"){
                    scope.cancel()
                }
            }
        }catch (e :Exception){
            e.printStackTrace()
            throw e
        }

        return dr
    }
}
