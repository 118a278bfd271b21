/*
 * Fetches card game data through ApiHelper and publishes it into state flows that callers observe
 * through the getters. Each request builds a parameter map with newMap, sets its "api" key and
 * runs inside the base class's launch. The getters return the mutable flows themselves, so
 * observers can also write to them. The three game lists stay null until a park_gift response
 * supplies them, and myGameCardData starts empty.
 */
package com.generic.sa.page.card.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.page.card.m.CardData
import com.generic.sa.page.card.m.CardGame
import com.generic.sa.page.card.m.MyGameCardData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class CardViewModel : BaseViewModel() {

    private val newList = MutableStateFlow<List<CardGame>?>(null)
    fun getNewList(): MutableStateFlow<List<CardGame>?> = newList

    private val hotList = MutableStateFlow<List<CardGame>?>(null)
    fun getHotList(): MutableStateFlow<List<CardGame>?> = hotList

    private val list = MutableStateFlow<List<CardGame>?>(null)
    fun getList(): MutableStateFlow<List<CardGame>?> = list

    fun requestCardData() {
        launch {
            val map = newMap()
            map["api"] = "park_gift"
            val rr = ApiHelper.apiCall<CardData>(map)
            // Each list is assigned only when its field is non-null, so a response without it
            // keeps that flow's earlier value.
            rr?.data?.let { data ->
                data.game_new?.let { newList.value = it }
                data.game_hot?.let { hotList.value = it }
                data.game_list?.let { list.value = it }
            }
        }
    }

    fun requestCardInfo() {
        launch({
            val map = newMap()
            map["api"] = "gift_detail"
            val rr = ApiHelper.apiCall<Any>(map)
        },{ _: Throwable ->
        })
    }

    private val myGameCardData =
        MutableStateFlow<List<MyGameCardData>>(mutableListOf())
    fun getMyGameCardData(): MutableStateFlow<List<MyGameCardData>> = myGameCardData

    fun requestMyCard() {
        launch {
            val map = newMap()
            map["api"] = "park_gift_me"
            // Runs the request on the IO dispatcher, then resumes here with its result.
            val rr = withContext(Dispatchers.IO, MyCardApiCall(map))
            rr?.data?.let {data ->
                myGameCardData.value = data.toMutableList()
            }
        }
    }

    fun requestGetCard() {
        launch ({
            val map = newMap()
            map["api"] = "getCard"
            val rr = withContext(Dispatchers.IO, GetCardApiCall(map))
        },GetCardErrorHandler())
    }

}
