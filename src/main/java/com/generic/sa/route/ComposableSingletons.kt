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

object ComposableSingletons {
    // Shows the page for the route on top of the back stack; unknown routes fall back to the main page.
    @Suppress("ktlint")
    internal val lambda1: @Composable (BackStack<PageRoute>) -> Unit = { backStack: BackStack<PageRoute> ->
        when (backStack.last()) {
            PageRoute.Splash -> {
                SplashPage.Page(backStack = backStack)
            }

            PageRoute.Main -> {
                MainPage(backStack = backStack)
            }

            PageRoute.RenQi -> {
                RenQiPage(backStack = backStack)
            }

            PageRoute.ChangXiao -> {
                ChangXiaoPage(backStack = backStack)
            }

            PageRoute.UnBindPhone -> {
                UnBindPage(backStack = backStack)
            }

            PageRoute.BindPhone -> {
                BindPage(backStack = backStack)
            }

            PageRoute.GameTopicPublish -> {
                PublishPage(backStack = backStack)
            }

            PageRoute.GameTopic -> {
                GameTopicPage(backStack = backStack)
            }

            PageRoute.GYG -> {
                GYGPage(backStack = backStack)
            }

            PageRoute.GameTeam -> {
                TopicGameListPage(backStack = backStack)
            }

            PageRoute.RealSigner -> {
                SignerPage(backStack = backStack)
            }

            PageRoute.FCMPolicy -> {
                FCMPage(backStack = backStack)
            }

            PageRoute.UserProtocol -> {
                UserProtocolPage(backStack = backStack)
            }

            PageRoute.PrivacyProtocol -> {
                PrivacyPage(backStack = backStack)
            }

            PageRoute.ExchangeRecord -> {
                ExchangeRecordPage(backStack = backStack)
            }

            PageRoute.MyGameCard -> {
                MyGameCardPage(backStack = backStack)
            }

            PageRoute.CardDetail -> {
                CardDetailPage(backStack = backStack)
            }

            PageRoute.MeMessage -> {
                MessagePage(backStack = backStack)
            }

            PageRoute.SystemMessage -> {
                SystemMessagePage(backStack = backStack)
            }

            PageRoute.CustomerServiceMessage -> {
                CustomerServiceMessagePage(backStack = backStack)
            }

            PageRoute.CommunityMessage -> {
                CommunityMessagePage(backStack = backStack)
            }

            PageRoute.MeSetting -> {
                SettingPage(backStack = backStack)
            }

            PageRoute.ModifyPassword -> {
                ModifyPasswordPage(backStack = backStack)
            }

            PageRoute.ModifyPasswordByMobile -> {
                ModifyPasswordPageByMobile(backStack = backStack)
            }

            PageRoute.MyIntegral -> {
                MyIntegralDetailPage(backStack = backStack)
            }

            PageRoute.MyCoupon -> {
                MyCouponPage(backStack = backStack)
            }

            PageRoute.CouponCenter -> {
                CouponCenterPage(backStack = backStack)
            }

            PageRoute.GameCouponList -> {
                GameCouponPage(backStack = backStack)
            }

            PageRoute.Login -> {
                LoginPage(backStack = backStack)
            }

            PageRoute.Register -> {
                RegisterPage(backStack = backStack)
            }

            PageRoute.Search -> {
                SearchPage(backStack = backStack)
            }

            PageRoute.Web -> {
                WebPage(backStack = backStack, url = PageRoute.Web.url)
            }

            PageRoute.GameDetail -> {
                GameDetailPage(backStack = backStack)
            }

            PageRoute.PreviewImage -> {
                PreviewImagePage(backStack = backStack)
            }

            PageRoute.GameAccountOk -> {
                GameAccountOk(backStack = backStack)
            }

            PageRoute.DeleteUser -> {
                DeleteUserAccount(backStack = backStack)
            }

            else -> {
                MainPage(backStack = backStack)
            }
        }
    }
}
