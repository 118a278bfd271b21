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
        when (backStack.last()) {
            PageRoute.Login ->  LoginUI(backStack)
            PageRoute.GameDetail -> GameDetailUI(backStack)
            PageRoute.Web -> WebViewUI(backStack)
            PageRoute.Home ->  HomeUI(backStack)
            PageRoute.Start ->  StartUI(backStack)
            PageRoute.Main ->  MainUI(backStack)
            PageRoute.Setting -> SettingUI(backStack)
            PageRoute.Search -> SearchUI(backStack)
            PageRoute.Discount -> DiscountUI(backStack)
            PageRoute.Privacy -> PrivacyUI(backStack)
            PageRoute.Whitelist -> WhitelistUI(backStack)
            PageRoute.FirstCharge -> FirstChargeUI(backStack)
            PageRoute.Realname -> RealnameUI(backStack)
            PageRoute.Customer -> CustormerUI(backStack)
            PageRoute.Agent -> AgentUI(backStack)
            PageRoute.AgentPromotionInfo -> AgentPromotionInfoUI(backStack)
            PageRoute.ChangePassword -> ChangePasswordUI(backStack)
            PageRoute.ChangeMobile -> ChangeMobileUI(backStack)
            PageRoute.ChangeMobile2 -> ChangeMobile2UI(backStack)
            PageRoute.ChooseExchange -> ChooseExchangeUI(backStack)
            PageRoute.ProxyExchange -> ProxyExchangeUI(backStack)
            PageRoute.ContributeExchange -> ContributeExchangeUI(backStack)
        }
    }
}

//提供一些封装好的函数
fun jump(backStack: BackStack<PageRoute>, element: PageRoute, needLogin: Boolean = false) {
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

fun  jumpAction(backStack: BackStack<PageRoute>, url: String) {
    if (url.isEmpty()) {
        return
    }
    if (url.startsWith("http")) {
        PageRoute.Web.url = url
        backStack.push(PageRoute.Web)
    } else if (TextUtils.isDigitsOnly(url)) {
        GlobalScope.launch {
            val gameid = AppObjectBox.get().boxFor(HomeGame::class.java).query().equal(HomeGame_.gameid, url.toLongOrNull()?:0L).build().findFirst()
            if (gameid != null) {
                PageRoute.GameDetail.setInfo(gameid)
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
        if ((p.gameid  ?: 0) > 1) {
            GlobalScope.launch {
                val gameid = AppObjectBox.get().boxFor(HomeGame::class.java).query().equal(HomeGame_.gameid, p.gameid?:0).build().findFirst()
                if (gameid != null) {
                    PageRoute.GameDetail.setInfo(gameid)
                    withContext(Dispatchers.Main) {
                        backStack.push(PageRoute.GameDetail)
                    }
                }
            }

        }
    }

}
