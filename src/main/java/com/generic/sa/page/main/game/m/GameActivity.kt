/*
 * Holds one game activity entry parsed by Gson. Only isNewest reads a differently named key,
 * is_newest, and every other field matches its key by name.
 */
package com.generic.sa.page.main.game.m

import com.google.gson.annotations.SerializedName

data class GameActivity(
    var aid : Long = 0,
    var id : String? = null,
    var title : String? = null,
    var title2 : String? = null,
    var endtime : String? = null,
    var typeid : String? = null,
    var begintime : String? = null,
    @SerializedName(value = "is_newest")
    var isNewest : Int? = null,
    var url : String? = null
)
