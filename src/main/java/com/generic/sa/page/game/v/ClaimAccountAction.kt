/*
 * Click handler that claims a game account from the game detail page. It sends a visitor with no
 * user info to the login page and reads the game chosen on the GameDetail route. When checkIsYoung
 * passes, it asks the view model to exchange points for that game; otherwise it raises the view
 * model's realState flag. A successful exchange stores the view model's game on the GameAccountOk
 * route and pushes that page.
 */
package com.generic.sa.page.game.v

import androidx.compose.foundation.layout.BoxScope

import com.generic.sa.App
import com.generic.sa.ext.toastShort
import com.generic.sa.page.main.game.vm.GameViewModel
import com.generic.sa.page.user.m.checkIsYoung
import com.generic.sa.route.PageRoute
import com.generic.sa.route.jump
import com.github.zsoltk.compose.router.BackStack

class ClaimAccountAction(
    private val scope: BoxScope,
    private val stack: BackStack<PageRoute>,
    private val model: GameViewModel
) : () -> Unit {
    override fun invoke() {
        // A null userInfo means no one is logged in, which falls through to the login jump at the
        // end.
        if (App.vm.userInfo.value != null) {
            val info = PageRoute.GameDetail.info
            if (info != null) {
                if (checkIsYoung(App.vm.userInfo.value)) {
                    // Missing fields fall back to 0 or an empty string, so the request is still
                    // sent with those defaults.
                    model.exchange(
                        info.gameid ?: 0,
                        info.integral ?: 0,
                        info.intro ?: ""
                    ) { ok ->
                        // on success, open the account page for the exchanged game
                        if (ok) {
                            // The account page reads its game from the GameAccountOk route object,
                            // so it must be set before the push; a null gameData pushes nothing.
                            model.gameData.value?.let {
                                PageRoute.GameAccountOk.game = it
                                stack.push(PageRoute.GameAccountOk)
                            }
                        }
                    }
                }
                else {
                    model.realState.value = true // 显示实名浮框
                }
            } else {
                "领取失败".toastShort()
            }
        } else {
            jump(stack, PageRoute.Login)
        }
    }
}
