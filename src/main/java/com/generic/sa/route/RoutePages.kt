/*
 * Maps the route on top of a compose-router BackStack to the composable page that draws it.
 * pageFor is one composable lambda: it reads backStack.last() and passes the same back stack on to
 * the chosen page, so a page that pushes or pops a route changes what last() returns on the next
 * run. The Web branch is the only one that also passes an argument, read from the route value
 * itself.
 */
package com.generic.sa.route

import androidx.compose.runtime.Composable

import com.generic.sa.page.WebPage
import com.generic.sa.page.card.v.MyGameCardPage
import com.generic.sa.page.coupon.v.CouponCenterPage
import com.generic.sa.page.coupon.v.GameCouponPage
import com.generic.sa.page.coupon.v.MyCouponPage
import com.generic.sa.page.cxh.v.ChangXiaoPage
import com.generic.sa.page.game.v.CardDetailPage
import com.generic.sa.page.game.v.GameAccountOk
import com.generic.sa.page.game.v.GameDetailPage
import com.generic.sa.page.game.v.SearchPage
import com.generic.sa.page.integral.v.MyIntegralDetailPage
import com.generic.sa.page.main.exchange.v.ExchangeRecordPage
import com.generic.sa.page.main.v.MainPage
import com.generic.sa.page.policy.v.FCMPage
import com.generic.sa.page.policy.v.PrivacyPage
import com.generic.sa.page.policy.v.UserProtocolPage
import com.generic.sa.page.rqh.v.RenQiPage
import com.generic.sa.page.splash.v.SplashPage
import com.generic.sa.page.topic.v.GYGPage
import com.generic.sa.page.topic.v.GameTopicPage
import com.generic.sa.page.topic.v.PreviewImagePage
import com.generic.sa.page.topic.v.PublishPage
import com.generic.sa.page.topic.v.TopicGameListPage
import com.generic.sa.page.user.v.DeleteUserAccount
import com.generic.sa.page.user.v.LoginPage
import com.generic.sa.page.user.v.MessagePage
import com.generic.sa.page.user.v.ModifyPasswordPage
import com.generic.sa.page.user.v.ModifyPasswordPageByMobile
import com.generic.sa.page.user.v.RegisterPage
import com.generic.sa.page.user.v.SettingPage
import com.generic.sa.page.user.v.SignerPage
import com.generic.sa.page.user.v.SystemMessagePage
import com.generic.sa.page.user.v.CustomerServiceMessagePage
import com.generic.sa.page.user.v.CommunityMessagePage
import com.generic.sa.page.user.v.BindPage
import com.generic.sa.page.user.v.UnBindPage
import com.github.zsoltk.compose.router.BackStack

/**
 * Has no state; its single member, pageFor, is internal, so it is usable only inside this module.
 */
object RoutePages {
    // Shows the page for the route on top of the back stack; unknown routes fall back to the main page.
    @Suppress("ktlint")
    internal val pageFor: @Composable (BackStack<PageRoute>) -> Unit = { backStack: BackStack<PageRoute> ->
        when (backStack.last()) {
            // SplashPage is called through its Page member, unlike the other pages, which are
            // called by name.
            PageRoute.Splash -> {
                SplashPage.Page(backStack)
            }

            // Main and the else branch both draw MainPage, so removing this branch alone would
            // leave Main's page unchanged.
            PageRoute.Main -> {
                MainPage(backStack)
            }

            PageRoute.RenQi -> {
                RenQiPage(backStack)
            }

            PageRoute.ChangXiao -> {
                ChangXiaoPage(backStack)
            }

            PageRoute.UnBindPhone -> {
                UnBindPage(backStack)
            }

            PageRoute.BindPhone -> {
                BindPage(backStack)
            }

            // The four topic routes here draw pages from the topic package; GameTeam is drawn by
            // TopicGameListPage, not by a page named after the route.
            PageRoute.GameTopicPublish -> {
                PublishPage(backStack)
            }

            PageRoute.GameTopic -> {
                GameTopicPage(backStack)
            }

            PageRoute.GYG -> {
                GYGPage(backStack)
            }

            PageRoute.GameTeam -> {
                TopicGameListPage(backStack)
            }

            PageRoute.RealSigner -> {
                SignerPage(backStack)
            }

            // The three policy routes, FCMPolicy, UserProtocol and PrivacyProtocol, all draw pages
            // from the policy package.
            PageRoute.FCMPolicy -> {
                FCMPage(backStack)
            }

            PageRoute.UserProtocol -> {
                UserProtocolPage(backStack)
            }

            PageRoute.PrivacyProtocol -> {
                PrivacyPage(backStack)
            }

            PageRoute.ExchangeRecord -> {
                ExchangeRecordPage(backStack)
            }

            PageRoute.MyGameCard -> {
                MyGameCardPage(backStack)
            }

            PageRoute.CardDetail -> {
                CardDetailPage(backStack)
            }

            // MeMessage and the three message kinds below each have their own page; none of them
            // shares MessagePage.
            PageRoute.MeMessage -> {
                MessagePage(backStack)
            }

            PageRoute.SystemMessage -> {
                SystemMessagePage(backStack)
            }

            PageRoute.CustomerServiceMessage -> {
                CustomerServiceMessagePage(backStack)
            }

            PageRoute.CommunityMessage -> {
                CommunityMessagePage(backStack)
            }

            PageRoute.MeSetting -> {
                SettingPage(backStack)
            }

            // Two separate password routes: this one draws ModifyPasswordPage, the mobile route
            // below draws ModifyPasswordPageByMobile.
            PageRoute.ModifyPassword -> {
                ModifyPasswordPage(backStack)
            }

            PageRoute.ModifyPasswordByMobile -> {
                ModifyPasswordPageByMobile(backStack)
            }

            PageRoute.MyIntegral -> {
                MyIntegralDetailPage(backStack)
            }

            // The three coupon routes draw pages from the coupon package, each given only the back
            // stack.
            PageRoute.MyCoupon -> {
                MyCouponPage(backStack)
            }

            PageRoute.CouponCenter -> {
                CouponCenterPage(backStack)
            }

            PageRoute.GameCouponList -> {
                GameCouponPage(backStack)
            }

            PageRoute.Login -> {
                LoginPage(backStack)
            }

            PageRoute.Register -> {
                RegisterPage(backStack)
            }

            PageRoute.Search -> {
                SearchPage(backStack)
            }

            // The address is read from PageRoute.Web.url when this runs, not from the back stack
            // entry, so the page loads whatever that property holds at that moment.
            PageRoute.Web -> {
                WebPage(backStack = backStack, url = PageRoute.Web.url)
            }

            PageRoute.GameDetail -> {
                GameDetailPage(backStack)
            }

            PageRoute.PreviewImage -> {
                PreviewImagePage(backStack)
            }

            // GameAccountOk is both the route and the page name, the page imported from the game
            // package.
            PageRoute.GameAccountOk -> {
                GameAccountOk(backStack)
            }

            PageRoute.DeleteUser -> {
                DeleteUserAccount(backStack)
            }

            else -> {
                // Reached for any PageRoute value not listed above, so a new route without a
                // branch shows MainPage.
                MainPage(backStack)
            }
        }
    }
}
