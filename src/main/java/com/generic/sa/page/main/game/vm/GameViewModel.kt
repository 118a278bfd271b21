/*
 * Holds a game's detail for Compose observers and sends three POST requests through ApiHelper:
 * loading a game's detail, exchanging a game, and claiming a card. Each method builds a parameter
 * map from newMap, with an "api" key naming the action. The network call and JSON parsing run on
 * Dispatchers.IO, and the code then stores data, calls back or shows a toast.
 */
package com.generic.sa.page.main.game.vm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.data.model.isOk
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.ext.toastShort
import com.generic.sa.page.main.game.m.GameData
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.lang.reflect.Type

class GameViewModel: BaseViewModel() {

    val realState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts null and is replaced only by gameDetail, and only when the response passes isOk, so a
     * failed load keeps the previous game.
     */
    val gameData: MutableStateFlow<GameData?> = MutableStateFlow(null)

    fun gameDetail(gameId: Int) {
        launch(GameDetailRequest(gameId, this))
    }

    fun exchange(gameid:Int, integral:Int, intro: String, cb: (Boolean)->Unit) {
        launch({
            val map = newMap()
            map["api"] = "exchange_down_game"
            map["gameid"] = gameid.toString()
            map["integral"] = integral.toString()
            map["intro"] = intro
            val rr: RR<Any>? = withContext(Dispatchers.IO) {
                var result: RR<Any>? = null
                // doPost sits outside the try, so a network failure is not swallowed here and
                // reaches the error lambda passed to launch, which shows a failure toast.
                val body: ResponseBody = ApiHelper.doPost(map)
                try {
                    val type: Type = object : TypeToken<RR<Any>>() {}.getType()
                    // result is assigned before the checks below, so when one of them throws, the
                    // catch only logs it and the non-ok response is still returned for isOk to
                    // judge.
                    result = ApiHelper.mGson.fromJson<RR<Any>>(body.string(), type)
                    if (result != null) {
                        // The checks run in order: a no_login or no_idcard marker throws with the
                        // state, and any other state than "ok" throws with msg; e.g. state "fail"
                        // with msg "x" throws "x".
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
                        // cancel() here cancels the withContext scope that runs this block.
                        cancel()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
            if (rr.isOk()) {
                toastShort("兑换成功")
                cb(true)
            } else {
                cb(false)
                // The callback runs before the toast, and no toast appears when msg is null.
                rr?.msg?.let { toastShort(it) }
            }
        }, { e -> toastShort("兑换失败 : ${e.message ?: ""}") })
    }

    fun getCard(cardid: String?) {
        launch({
            val map = newMap()
            map["api"] = "getCard"
            // A null cardid becomes the text "null" through toString() and is sent as it is.
            map["cardid"] = cardid.toString()
            val rr: RR<Any>? = withContext(Dispatchers.IO) {
                var result: RR<Any>? = null
                // Same parsing path as exchange: transport errors escape the try, while non-ok
                // states are logged and the parsed response is still returned.
                val body: ResponseBody = ApiHelper.doPost(map)
                try {
                    val type: Type = object : TypeToken<RR<Any>>() {}.getType()
                    result = ApiHelper.mGson.fromJson<RR<Any>>(body.string(), type)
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
                result
            }
            if (rr.isOk()) {
                // An ok response with null data shows no toast and changes nothing.
                if (rr?.data != null) toastShort("领取成功")
            } else {
                rr?.msg?.let { toastShort(it) }
            }
        })
    }
}
