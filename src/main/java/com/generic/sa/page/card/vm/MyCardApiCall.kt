/*
 * Fetches a MyGameCardData list as a suspend function value: map is posted via ApiHelper and the
 * body parsed by Gson with MyCardTypeToken. Null parses return null; non-null ones return only
 * after passing the state and msg checks.
 */
package com.generic.sa.page.card.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.page.card.m.MyGameCardData
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class MyCardApiCall(private val map: TreeMap<String, out Any>) :
    suspend (CoroutineScope) -> RR<List<MyGameCardData>>? {

    override suspend operator fun invoke(scope: CoroutineScope): RR<List<MyGameCardData>>? {
        // 校验抛出的异常记录后交给调用方
        var dataResponse: RR<List<MyGameCardData>>? = null
        ApiHelper.doPost(map).run {
            try {
                val cardType = MyCardTypeToken().type
                val result: RR<List<MyGameCardData>>? = ApiHelper.mGson.fromJson(this.string(), cardType )
                dataResponse = result

                // The when only throws: no_login or no_idcard in state or msg raises with state as
                // message, any other non-ok state raises with msg.
                if (result == null) {
                    // 处理从Gson解析出来的结果为null的情况
                    null
                } else {
                    // 处理从Gson得到的非null结果
                    when {
                        result.state == "no_login" || result.msg == "no_login" -> {
                            // 处理未登录情况
                            throw RuntimeException(result.state)
                        }
                        result.state == "no_idcard" || result.msg == "no_idcard" -> {
                            // 处理未实名认证情况
                            throw RuntimeException(result.state)
                        }
                        result.state != "ok" -> {
                            // 处理其他错误情况
                            throw RuntimeException(result.msg)
                        }
                        else -> result
                    }
                }

                // Checked only after the gate passed, so state is ok here; scope.cancel needs a
                // Job in the scope and does not stop the return below.
                if(result?.msg == "未登录"){
                    scope.cancel()
                }else if(result?.msg == "未实名"){
                    scope.cancel()
                }
            } catch (e: Exception) {
                // Parse errors and the exceptions above are printed, then rethrown unchanged.
                e.printStackTrace()
                throw e
            }
        }

        return dataResponse
    }
}
