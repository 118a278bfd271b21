/*
 * Holds one game entry parsed by Gson. The SerializedName annotations map snake_case JSON keys
 * onto camelCase properties, and keys without an annotation must match the property name exactly.
 * The gameLabels list nests GameLabel objects.
 */
package com.generic.sa.page.main.game.m

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; keys absent from
 * the JSON then leave id at 0 and the rest null. firstLabel is typed Any, so Gson fills it with
 * whatever JSON type arrives: string, number, map or list.
 */
data class LikeGame(
    var id: Long = 0,
    var gameid: Int? = null,
    var gamename: String? = null,
    var gameshort: String? = null,
    @SerializedName("game_type")
    var gameType: String? = null,
    var gameicon: String? = null,
    @SerializedName("client_type")
    var clientType: String? = null,
    @SerializedName("video_pic")
    var videoPic: String? = null,
    @SerializedName("video_url")
    var videoUrl: String? = null,
    @SerializedName("genre_str")
    var genreStr: String? = null,
    var payrate: String? = null,
    @SerializedName("online_time")
    var onlineTime: String? = null,
    @SerializedName("game_summary")
    var gameSummary: String? = null,
    var offline: Int? = null,
    @SerializedName("has_coupon")
    var hasCoupon: Int? = null,
    @SerializedName("game_labels")
    var gameLabels: List<GameLabel>? = null,
    @SerializedName("max_rate")
    var maxRate: Int? = null,
    @SerializedName("first_label")
    var firstLabel: Any? = null,
    @SerializedName("client_package_name")
    var clientPackageName: String? = null,
    @SerializedName("client_version_code")
    var clientVersionCode: String? = null,
    @SerializedName("client_size")
    var clientSize: String? = null,
    @SerializedName("client_version_name")
    var clientVersionName: String? = null,
    @SerializedName("bottom_label")
    var bottomLabel: String? = null,
)
