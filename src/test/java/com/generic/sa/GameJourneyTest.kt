package com.generic.sa

import com.generic.sa.Backend.awaitMain
import com.generic.sa.Backend.latestToast
import com.generic.sa.net.DownloadViewModel
import com.generic.sa.page.card.vm.CardViewModel
import com.generic.sa.page.coupon.vm.CouponViewModel
import com.generic.sa.page.main.exchange.vm.ExchangeViewModel
import com.generic.sa.page.main.game.vm.GameViewModel
import com.generic.sa.page.main.home.vm.HomeViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.net.DownloadHelper
import com.lzy.okgo.OkGo
import android.os.Looper
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Semaphore
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random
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
        // The whole id list is compared, so any extra game in this category fails the check, not
        // just a missing 102.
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
        // The coupon page's game id is set on the route before its view model is created and
        // queried.
        PageRoute.GameCouponList.gameId = 101
        val coupons = CouponViewModel()
        // the detail is stored on the IO thread after it is shown, so the coupon page's query is repeated until it lands
        awaitMain("the game's coupons kept for its coupon page") { coupons.getCouponList_2(); coupons.couponList.value.map { it.couponId } == listOf("901") }

        var exchanged: Boolean? = null
        game.exchange(101, 0, "太空策略") { exchanged = it }
        awaitMain("free account") { exchanged == true }
        game.exchange(101, 0, "太空策略") { exchanged = it }
        // The refusal must show as both a false result and the already-claimed toast within the
        // same poll.
        awaitMain("one free account per game") { exchanged == false && latestToast() == "已领取过该游戏的账号" }
        val records = ExchangeViewModel()
        records.requestExchangeLogs()
        awaitMain("exchange record") { records.record.value?.map { it.gamename } == listOf("星海远征") }

        game.getCard("501")
        awaitMain("card claimed") { latestToast() == "领取成功" }
        // Card 501 is claimed twice. The first toast reports success and the second the
        // once-per-user refusal, and my-cards should then hold a single code starting with "501-".
        game.getCard("501")
        awaitMain("card once per user") { latestToast() == "已领取过该礼包" }
        val cards = CardViewModel()
        cards.requestMyCard()
        awaitMain("code in my cards") { cards.getMyGameCardData().value.singleOrNull()?.card?.startsWith("501-") == true }
        cards.requestCardData()
        awaitMain("stock went down") { cards.getList().value?.single()?.cardkucun == "1" }
    }

    @Test
    fun downloadPausedPartWayResumesToTheInstallStep() {
        Backend.start()
        // Clears the install flag so the final wait sees it set by this download, not left over
        // from an earlier run.
        App.kv.remove("GAME_INSTALL_101")
        // The APK is a zip with a manifest entry and 1 MiB (1 shl 20) of random bytes from seed 1.
        // It is large enough to need several 64 KB holds, and the same bytes come out on every run
        // for the final comparison.
        val apk = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("AndroidManifest.xml")); it.write("<manifest/>".toByteArray()); it.putNextEntry(ZipEntry("assets/data")); it.write(Random(1).nextBytes(1 shl 20)) }
        }.toByteArray()
        Backend.server.files["game101.apk"] = apk
        // the network holds the first request after every 64 KB until the test lets it on, as a slow one would
        val held = Semaphore(0)
        val onward = Semaphore(0)
        val ranges = mutableListOf<String?>()
        val client = OkGo.getInstance().okHttpClient
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // The interceptor records each request's Range header and slows only the first
            // response. Later requests pass through unchanged.
            ranges.add(chain.request().header("Range"))
            if (ranges.size > 1) return@addInterceptor response
            val slow = object : ForwardingSource(response.body!!.source()) {
                var read = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    // After every 65536 bytes the source releases held and blocks on onward. The
                    // test thread thus learns that a chunk has arrived and decides when the next
                    // one may flow.
                    if (read >= 65536) { read = 0; held.release(); onward.acquire() }
                    return super.read(sink, byteCount).also { read += it }
                }
            }
            response.newBuilder().body(slow.buffer().asResponseBody(response.body!!.contentType(), response.body!!.contentLength())).build()
        }.build())
        try {
            val url = "http://appapi.gamesite.example/files/game101.apk"
            DownloadViewModel().run { ready("101", url); download(101, url) }
            held.acquire()
            // the page opened again while the download runs: its view model binds to the task
            val downloads = DownloadViewModel()
            downloads.ready("101", url)
            awaitMain("progress shown") { downloads.textState.value.matches(Regex("暂停下载\\([1-9]\\d*%\\)")) }
            // the next 64 KB are reported while the main thread is busy, then the user pauses
            onward.release()
            held.acquire()
            downloads.download(101, url)
            val file = DownloadHelper.instance.getTask("101")!!.progress.run { File(folder, fileName) }
            // The file length is read while the source is still blocked. The later assertion
            // checks that the file stays at exactly this size once the pause has taken effect.
            val paused = file.length()
            onward.release()
            awaitMain("paused") { downloads.textState.value == "继续下载" }
            // The sleep and a further idle give any late write or progress callback time to run
            // before the paused state and size are checked again.
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("继续下载", downloads.textState.value)
            assertEquals(paused, file.length())

            downloads.download(101, url)
            awaitMain("resumed, downloaded and handed to the installer") { App.kv.getBoolean("GAME_INSTALL_101", false) }
            // The first request carries no Range header. The resume must ask from exactly the
            // paused length, so the download continues where it stopped instead of starting over.
            assertEquals(listOf(null, "bytes=$paused-"), ranges)
            assertEquals("安装游戏", downloads.textState.value)
            assertArrayEquals(apk, file.readBytes())
        } finally {
            // Spare permits stop a reader that is still held from staying blocked. The original
            // client is then put back for the tests that follow.
            onward.release(100)
            OkGo.getInstance().setOkHttpClient(client)
        }
    }
}
