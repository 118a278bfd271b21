/*
 * Holds one card record with its game's details for Gson; every field is nullable and defaults to
 * null, and only gameSummary maps from a differently named key, game_summary.
 */
package com.generic.sa.page.card.m

import com.google.gson.annotations.SerializedName

data class MyGameCardData(
    var cardid: Int? = null,
    var cardname: String? = null,
    var endtime: Long? = null,
    var cardusage: String? = null,
    var cardcontent: String? = null,
    var card: String? = null,
    var gettime: Long? = null,
    var cardkucun: Int? = null,
    var gameid: Int? = null,
    var gameicon: String? = null,
    var gamename: String? = null,
    @SerializedName("game_summary")
    var gameSummary: String? = null,
    var size: String? = null
)
