/*
 * Provides navigation helpers for a Compose router: AppRoute hosts the router and delegates page
 * rendering to RoutePages, while the jump functions push routes onto the back stack. Web and
 * game-detail routes get their payload through fields on PageRoute.Web and PageRoute.GameDetail,
 * which are written before the push. Numeric game ids are looked up in the ObjectBox HomeGame
 * store on a background coroutine, and the push then runs on the main dispatcher.
 */
package com.generic.sa.route

import android.text.TextUtils
import androidx.compose.runtime.Composable
import com.generic.sa.App
import com.generic.sa.db.AppObjectBox
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.page.main.home.m.HomeGame_
import com.generic.sa.page.main.home.m.Param
import com.generic.sa.page.user.m.isLogin
import com.github.zsoltk.compose.router.BackStack
import com.github.zsoltk.compose.router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun AppRoute(r: PageRoute) {
    Router(PageRoute::class.java.name, r) { backStack: BackStack<PageRoute> ->
        RoutePages.pageFor(backStack)
    }
}

//提供一些封装好的函数
fun jump(backStack: BackStack<PageRoute>, element: PageRoute, needLogin: Boolean = false) {
    // If login is required and isLogin fails, Login is pushed instead and element is dropped.
    if (needLogin) {
        if (isLogin(App.vm.account.value)) {
            backStack.push(element)
        } else {
            backStack.push(PageRoute.Login)
        }
    } else {
        backStack.push(element)
    }
}

/**
 * Renamed for the JVM because this extension would otherwise clash with the top-level jump
 * signature.
 */
@JvmName("jumpOn")
fun BackStack<PageRoute>.jump(element: PageRoute, needLogin: Boolean = false) = jump(this, element, needLogin)

@JvmName("jumpActionOn")
fun BackStack<PageRoute>.jumpAction(url: String) = jumpAction(this, url)

fun  jumpAction(backStack: BackStack<PageRoute>, url: String) {
    // Empty urls are ignored, as are urls that neither start with http nor contain only digits.
    if (url.isEmpty()) {
        return
    }
    if (url.startsWith("http")) {
        PageRoute.Web.url = url
        backStack.push(PageRoute.Web)
    } else if (TextUtils.isDigitsOnly(url)) {
        GlobalScope.launch {
            // A digit string too long for a Long becomes 0. No matching game means nothing is
            // pushed.
            val gameid = AppObjectBox.get().boxFor(HomeGame::class.java).query().equal(HomeGame_.gameid, url.toLongOrNull()?:0L).build().findFirst()
            if (gameid != null) {
                PageRoute.GameDetail.info = gameid
                withContext(Dispatchers.Main) {
                    backStack.push(PageRoute.GameDetail)
                }
            }
        }
    }
}

fun bannerJump(backStack: BackStack<PageRoute>, p: Param?){
    if (p == null) return
    if (p.targetUrl?.startsWith("http") == true) {
        PageRoute.Web.url = p.targetUrl ?: ""
        backStack.push(PageRoute.Web)
    } else {
        // A null gameid counts as 0, so only ids above 1 are looked up. For example, gameid 1 does
        // nothing.
        if ((p.gameid  ?: 0) > 1) {
            GlobalScope.launch {
                val gameid = AppObjectBox.get().boxFor(HomeGame::class.java).query().equal(HomeGame_.gameid, (p.gameid?:0).toLong()).build().findFirst()
                if (gameid != null) {
                    PageRoute.GameDetail.info = gameid
                    withContext(Dispatchers.Main) {
                        backStack.push(PageRoute.GameDetail)
                    }
                }
            }

        }
    }

}
