/*
 * Holds one game record parsed from JSON with Gson, including nested labels, activities, coupons,
 * card lists and related games. Properties without a SerializedName are matched to JSON keys by
 * their exact property name, and annotated ones take the snake_case key given in the annotation.
 * Every property is a mutable var, so a parsed instance can be changed in place after
 * deserialization.
 */
package com.generic.sa.page.main.game.m

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use; a key missing from the JSON then keeps its default, null for all fields
 * except id, which stays 0. Flags such as isFavorite or needSplitApk are plain Int values, so
 * callers must compare numbers rather than test booleans. The Any? fields strategy, serverlist and
 * trialInfo get whatever generic shape Gson builds from the JSON, for example a map, a list, a
 * string or a Double, so callers must check the type before casting. As a data class, equals,
 * hashCode and copy cover all properties, including the nested lists.
 */
data class GameData(
        var id: Long = 0,
        var gameid: Int? = null,
        var gamename: String? = null,
        var gameshort: String? = null,
        @SerializedName("game_type")
        var gameType: Int? = null,
        var gameicon: String? = null,
        @SerializedName("client_type")
        var clientType: Int? = null,
        @SerializedName("video_pic")
        var videoPic: String? = null,
        @SerializedName("video_url")
        var videoUrl: String? = null,
        @SerializedName("genre_str")
        var genreStr: String? = null,
        var payrate: Int? = null,
        @SerializedName("online_time")
        var onlineTime: Long? = null,
        @SerializedName("game_summary")
        var gameSummary: String? = null,
        var offline: Int? = null,
        @SerializedName("has_coupon")
        var hasCoupon: Int? = null,
        @SerializedName("game_labels")
        var gameLabels: List<GameLabel>? = null,
        @SerializedName("max_rate")
        var maxRate: Int? = null,
        @SerializedName("client_package_name")
        var clientPackageName: String? = null,
        @SerializedName("client_version_code")
        var clientVersionCode: Int? = null,
        @SerializedName("client_size")
        var clientSize: String? = null,
        @SerializedName("client_version_name")
        var clientVersionName: String? = null,
        @SerializedName("top_labels")
        var topLabels: List<TopLabel>? = null,
        @SerializedName("benefit_content")
        var benefitContent: String? = null,
        @SerializedName("rebate_flash_begin")
        var rebateFlashBegin: Int? = null,
        @SerializedName("rebate_flash_end")
        var rebateFlashEnd: Int? = null,
        @SerializedName("rebate_flash_content")
        var rebateFlashContent: String? = null,
        @SerializedName("rebate_content")
        var rebateContent: String? = null,
        var activity: List<GameActivity>? = null,
        var strategy: Any? = null,
        @SerializedName("coupon_list")
    var couponList: List<Coupon>? = null,
    @SerializedName("coupon_new")
        var couponNew: Int? = null,
        @SerializedName("coupon_amount")
        var couponAmount: Int? = null,
        @SerializedName("coupon_num")
        var couponNum: Int? = null,
        var screenshot: List<String>? = null,
        @SerializedName("game_description")
        var gameDescription: String? = null,
        var serverlist: Any? = null,
        var cardlist: List<Cardlist>? = null,
        @SerializedName("is_favorite")
        var isFavorite: Int? = null,
        @SerializedName("is_ios_lost")
        var isIosLost: Int? = null,
        @SerializedName("is_preson_sign")
        var isPresonSign: Int? = null,
        @SerializedName("need_split_apk")
        var needSplitApk: Int? = null,
        @SerializedName("game_download_error")
        var gameDownloadError: String? = null,
        @SerializedName("game_download_url")
        var gameDownloadUrl: String? = null,
        @SerializedName("game_download_presonal_url")
        var gameDownloadPresonalUrl: String? = null,
        @SerializedName("like_game_list")
        var likeGameList: List<LikeGame>? = null,
        @SerializedName("goods_count")
        var goodsCount: Int? = null,
        @SerializedName("play_count")
        var playCount: Int? = null,
        @SerializedName("answer_count")
        var answerCount: Int? = null,
        @SerializedName("question_count")
        var questionCount: Int? = null,
        @SerializedName("comment_count")
        var commentCount: Int? = null,
        @SerializedName("trial_info")
        var trialInfo: Any? = null,
        @SerializedName("gameinfo_page")
        var gameinfoPage: String? = null

)
