/*
 * Declares each page destination as a singleton object of a sealed class, so a when over PageRoute
 * can be checked for exhaustiveness. Some objects hold mutable fields that carry a page's
 * arguments. Because each object is one shared instance, a caller sets these fields before opening
 * the page, and the page reads them. A value stays until the next write replaces it.
 */
package com.generic.sa.route

import com.generic.sa.page.main.game.m.GameData
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.page.topic.m.GYGGameBean

sealed class PageRoute {
    object Splash : PageRoute()
    object Main : PageRoute()
    object MainHome : PageRoute()
    object MainGame : PageRoute()
    object MainIntegral : PageRoute()
    object MainCard : PageRoute()
    object MainMe : PageRoute()
    object Login : PageRoute()
    object Register : PageRoute()
    object MeInfo : PageRoute()
    object CouponCenter : PageRoute()
    object MyCoupon : PageRoute()
    object MeMessage : PageRoute()
    object MeSetting : PageRoute()
    object ModifyPassword : PageRoute()
    object ModifyPasswordByMobile : PageRoute()
    object BindPhone : PageRoute()
    object UnBindPhone : PageRoute()
    object DeleteUser : PageRoute()
    object RealSigner : PageRoute()
    object PrivacyProtocol : PageRoute()
    object Web : PageRoute() {
        /**
         * Starts empty, so a read before any assignment yields an empty URL.
         */
        var url: String = ""
    }

    object GYG : PageRoute()

    /**
     * 长效
     */
    object ChangXiao : PageRoute()

    /**
     * 人气
     */
    object RenQi : PageRoute()

    /**
     * 游戏详情
     */
    object GameDetail : PageRoute() {
        /**
         * Null until a caller assigns a game, so readers must handle null.
         */
        var info: HomeGame? = null
    }

    /**
     * 游戏团队
     */
    object GameTeam : PageRoute() {
        /**
         * Both fields default to 0 and empty, and they keep the last written values between
         * visits.
         */
        var index: Int = 0
        var name: String = ""
    }

    /**
     * 搜索
     */
    object Search : PageRoute()

    /**
     * 游戏账户完善&提交成功
     */
    object GameAccountOk : PageRoute() {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, so it
         * must be set before the page opens.
         */
        lateinit var game: GameData
    }

    /**
     * 我的游戏卡
     */
    object MyGameCard : PageRoute()

    /**
     * 卡片详情
     */
    object CardDetail : PageRoute() {
        /**
         * Stays 0 until a caller writes an id.
         */
        var gameId: Int = 0
    }

    /**
     * 话题
     */
    object GameTopic : PageRoute() {
        /**
         * Like GameAccountOk.game, this must be assigned before the page reads it.
         */
        lateinit var game: GYGGameBean
    }

    /**
     * 卡券
     */
    object GameCouponList : PageRoute() {
        var gameId: Int = 0
    }

    /**
     * 发布话题
     */
    object GameTopicPublish : PageRoute() {
        var gameId: Int = 0
    }

    object SystemMessage : PageRoute()
    object CommunityMessage : PageRoute()
    object CustomerServiceMessage : PageRoute()
    object PreviewImage : PageRoute() {
        /**
         * Defaults to an empty string until a caller assigns an image.
         */
        var image: String = ""
    }

    object CustomerService : PageRoute()

    object UserProtocol : PageRoute()

    object FCMPolicy : PageRoute()

    /**
     * 我的积分
     */
    object MyIntegral : PageRoute()

    /**
     * 积分兑换记录
     */
    object ExchangeRecord : PageRoute()

}
