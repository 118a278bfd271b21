/*
 * Click handler for the game detail's main button, which behaves by App.downloadControl. At 2 or
 * above, it starts a download of the shown game through the download view model. Below 2, it
 * exchanges points for the game chosen on the GameDetail route. A successful exchange stores the
 * view model's game on GameAccountOk and pushes that page. This is the same path
 * ClaimAccountAction takes, but without its login and checkIsYoung checks.
 */
package com.generic.sa.page.game.v

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.State

import com.generic.sa.App
import com.generic.sa.ext.toastShort
import com.generic.sa.net.DownloadViewModel
import com.generic.sa.page.main.game.m.GameData
import com.generic.sa.page.main.game.vm.GameViewModel
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

class DownloadGameAction(
    private val dvm: DownloadViewModel,
    private val scope: BoxScope,
    private val g: State<GameData?>,
    private val model: GameViewModel,
    private val stack: BackStack<PageRoute>
) : () -> Unit {
    override fun invoke() {
        if (App.downloadControl.value >= 2) { // 点击下载
            val url = g.value?.gameDownloadUrl ?: ""
            val id = g.value?.gameid ?: 0
            // A null game or a blank download URL does nothing; the id falls back to 0 only when a
            // URL exists without a game id.
            if (url.isNotBlank()) {
                dvm.download(id, url)
            }
        }
        else { // 点击兑换
            val info = PageRoute.GameDetail.info
            if (info != null) {
                model.exchange(
                    info.gameid ?: 0,
                    info.integral ?: 0,
                    info.intro ?: ""
                ) { ok ->
                    // on success, open the account page for the exchanged game
                    if (ok) {
                        // The page is pushed only when gameData holds a value after the exchange;
                        // the account page reads its game from the route object, so that is set
                        // first.
                        model.gameData.value?.let {
                            PageRoute.GameAccountOk.game = it
                            stack.push(PageRoute.GameAccountOk)
                        }
                    }
                }
            } else {
                "兑换失败".toastShort()
            }
        }
    }
}
