/*
 * Holds an optional game type, game id and target URL, each nullable.
 */
package com.generic.sa.page.main.home.m

import com.google.gson.annotations.SerializedName

data class Param(
    @SerializedName("game_type") var gameType: Int? = null,
    var gameid: Int? = null,
    @SerializedName("target_url") var targetUrl: String? = null
)
