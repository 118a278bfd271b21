/*
 * Loads one game's detail into model.gameData from the first source that has it: a GameData row in
 * ObjectBox, then cached JSON, then the network. Data from cache or network is also stored in
 * ObjectBox along with the game's card and coupon rows. Only data from the network is written to
 * the cache.
 */
package com.generic.sa.page.main.game.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.data.model.isOk
import com.generic.sa.db.AppObjectBox
import com.generic.sa.ext.toastShort
import com.generic.sa.page.main.game.m.Cardlist
import com.generic.sa.page.main.game.m.Cardlist_
import com.generic.sa.page.main.game.m.Coupon
import com.generic.sa.page.main.game.m.Coupon_
import com.generic.sa.page.main.game.m.GameData
import com.generic.sa.page.main.game.m.GameData_
import com.generic.sa.utils.CacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GameDetailRequest(
    private val gameId: Int,
    private val model: GameViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val cachedJson = CacheHelper.readCache("gameinfo", gameId.toString())
        val hasCache = !cachedJson.isNullOrEmpty()
        // 先查本地数据库，有则直接显示
        run {
            // A stored row ends the load here, with its card rows attached when any exist, and the
            // cache and network are left untouched.
            val gd = AppObjectBox.get().boxFor(GameData::class.java).query()
                .equal(GameData_.gameid, gameId.toLong())
                .build()
                .findFirst()
            if (gd != null) {
                val cards = AppObjectBox.get().boxFor(Cardlist::class.java).query()
                    .equal(Cardlist_.gameid, gameId.toLong())
                    .build()
                    .find()
                if (cards.isNotEmpty()) gd.cardlist = cards
                model.gameData.value = gd
                return
            }
        }
        val map = model.newMap().apply {
            put("api", "gameinfo")
            put("gameid", gameId.toString())
        }
        // Cached JSON that fails to parse gives null, which ends the load below with no network
        // retry.
        val rr: RR<GameData?>? = if (hasCache) {
            try {
                ApiHelper.mGson.fromJson(cachedJson, GameDetailFromJsonType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            withContext(Dispatchers.IO) { gameDetailApiCall(map) }
        }
        // A null rr also fails here, because rr?.isOk() is null rather than true; a message is
        // toasted only when one exists.
        if (rr?.isOk() != true) {
            rr?.msg?.toastShort()
            return
        }
        val gd = rr.data ?: return
        // 写入缓存（仅当从网络拿到数据时）
        if (!hasCache) {
            val json = ApiHelper.mGson.toJson(rr)
            CacheHelper.writeCache("gameinfo", gameId.toString(), json)
        }
        try{
            // gameData is set before the writes, so the model keeps the data even if a write below
            // throws and is ignored.
            model.gameData.value = gd
            // 写入本地数据库
            AppObjectBox.get().boxFor(GameData::class.java).put(gd)
            val cards = gd.cardlist
            if (cards != null) {
                AppObjectBox.get().boxFor(Cardlist::class.java).apply {
                    // Removing this gameid's rows before the put keeps older rows from piling up
                    // beside the new list; coupons are replaced the same way.
                    query().equal(Cardlist_.gameid, gameId.toLong()).build().remove()
                    put(cards.toMutableList())
                }
            }
            val coupons = gd.couponList
            if (coupons != null) {
                AppObjectBox.get().boxFor(Coupon::class.java).apply {
                    query().equal(Coupon_.gameid, gameId.toLong()).build().remove()
                    put(coupons.toMutableList())
                }
            }
        }catch (e:Exception){
            // 忽略异常
        }
    }
}
