package com.generic.sa

import com.generic.sa.Backend.awaitMain
import com.generic.sa.Backend.latestToast
import com.generic.sa.net.DVM
import com.generic.sa.page.card.vm.CardViewModel
import com.generic.sa.page.coupon.vm.CouponViewModel
import com.generic.sa.page.main.exchange.vm.ExchangeViewModel
import com.generic.sa.page.main.game.vm.GameViewModel
import com.generic.sa.page.main.home.vm.HomeViewModel
import com.generic.sa.route.PageRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.generic.sa.jni.AppTestRunner

@RunWith(AppTestRunner::class)
class GameJourneyTest {
    @Test
    fun listDetailFreeAccountAndCard() {
        Backend.loginRealNamed("13800000002")
        val home = HomeViewModel()
        home.requestGameData()
        awaitMain("games by category in the local store") { home.gameData3.value.map { it.gameid } == listOf(102) }
        // the rows are stored on the IO thread one category after another, so the list's query is repeated until all are in
        awaitMain("all games for the game list") { home.getGameData(0); home.gameData.value.size == 3 }
        home.search("星海")
        awaitMain("search by name in the local store") { home.searchData.value.map { it.gamename } == listOf("星海远征") }
        home.requestBannerData()
        awaitMain("home banner") { home.bannerData.value.singleOrNull()?.param?.gameid == 101 }

        val game = GameViewModel()
        game.gameDetail(101)
        awaitMain("detail with its cards") { game.gameData.value?.gamename == "星海远征" && game.gameData.value?.cardlist?.size == 1 }
        PageRoute.GameCouponList.gameId = 101
        val coupons = CouponViewModel()
        // the detail is stored on the IO thread after it is shown, so the coupon page's query is repeated until it lands
        awaitMain("the game's coupons kept for its coupon page") { coupons.getCouponList_2(); coupons.couponList.value.map { it.couponId } == listOf("901") }

        var exchanged: Boolean? = null
        game.exchange(101, 0, "太空策略") { exchanged = it }
        awaitMain("free account") { exchanged == true }
        game.exchange(101, 0, "太空策略") { exchanged = it }
        awaitMain("one free account per game") { exchanged == false && latestToast() == "已领取过该游戏的账号" }
        val records = ExchangeViewModel()
        records.requestExchangeLogs()
        awaitMain("exchange record") { records.record.value?.map { it.gamename } == listOf("星海远征") }

        game.getCard("501")
        awaitMain("card claimed") { latestToast() == "领取成功" }
        game.getCard("501")
        awaitMain("card once per user") { latestToast() == "已领取过该礼包" }
        val cards = CardViewModel()
        cards.requestMyCard()
        awaitMain("code in my cards") { cards.getMyGameCardData().value.singleOrNull()?.card?.startsWith("501-") == true }
        cards.requestCardData()
        awaitMain("stock went down") { cards.getList().value?.single()?.cardkucun == "1" }
    }

    @Test
    fun downloadRunsToTheInstallStep() {
        Backend.start()
        App.kv.remove("GAME_INSTALL_101")
        val downloads = DVM()
        downloads.ready("101", "http://appapi.gamesite.example/files/game101.apk")
        downloads.download(101, "http://appapi.gamesite.example/files/game101.apk")
        awaitMain("downloaded and handed to the installer") { App.kv.getBoolean("GAME_INSTALL_101", false) }
        assertEquals("安装游戏", downloads.textState.value)
    }
}
