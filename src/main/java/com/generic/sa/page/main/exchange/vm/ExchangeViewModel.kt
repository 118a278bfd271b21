/*
 * Fetches the exchange-down game log from the API and publishes its list through a state flow.
 * requestExchangeLogs launches a coroutine, posts the request on the IO dispatcher and parses the
 * body with Gson into RR wrapping ExchangeDownGameLogData. Error states become exceptions that are
 * logged and rethrown. Only a parsed response with a non-null list updates record, which starts as
 * null.
 */
package com.generic.sa.page.main.exchange.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.page.main.exchange.m.ExchangeDownGameLogBean
import com.generic.sa.page.main.exchange.m.ExchangeDownGameLogData
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ExchangeViewModel : BaseViewModel() {

    /** 下分记录
     * */
    val record = MutableStateFlow<List<ExchangeDownGameLogBean>?>(null)

    /*** 下分记录*/
    fun requestExchangeLogs() {
        launch {
            // 参数
            val post = newMap()
            post["api"] = "exchange_down_game_log"
            // 请求
            val response = withContext(Dispatchers.IO) {
                val call = ApiHelper.doPost(post)
                var bean: RR<ExchangeDownGameLogData>? = null
                try {
                    val type = object :
                        TypeToken<RR<ExchangeDownGameLogData>>() {}.type
                    bean = ApiHelper.mGson.fromJson(call.string(), type)
                    if (bean != null) {
                        when {
                            // no_login and no_idcard are matched in either state or msg, and the
                            // exception carries state, so the code appears even when only msg held
                            // it.
                            bean.state == "no_login" || bean.msg == "no_login" -> throw RuntimeException(
                                bean.state
                            )
                            bean.state == "no_idcard" || bean.msg == "no_idcard" -> throw RuntimeException(
                                bean.state
                            )
                            // 不是ok
                            bean.state != "ok" -> throw RuntimeException(bean.msg)
                        }
                    }
                    // Reached only when state is "ok" or bean is null; these msg values cancel the
                    // coroutine instead of publishing.
                    if (bean?.msg == "未登录") {
                        cancel()
                    } else if (bean?.msg == "未实名") {
                        cancel()
                    }
                } catch (e: Exception) {
                    // Rethrowing after logging skips the update below, so record keeps its
                    // previous value.
                    e.printStackTrace()
                    throw e
                }
                bean
            }
            // A null bean, data or list leaves record unchanged; otherwise record gets a copy of
            // the list.
            response?.data?.apply { this.list?.let { record.value = it.toMutableList() } }
        }
    }
}
