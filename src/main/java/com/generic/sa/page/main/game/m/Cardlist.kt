/*
 * Holds one card entry decoded by Gson; snake_case JSON keys map to camelCase properties through
 * SerializedName, and the other keys match property names directly.
 */
package com.generic.sa.page.main.game.m

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves its default: id is 0, gameid is 0, and
 * every other field is null. Callers must null-check fields before using them.
 */
data class Cardlist (
    var id:Long=0,
    var cardid:String?=null,
    var gameid:Int?=0,
    var cardname:String?=null,
    var begintime:String?=null,
    var endtime:String?=null,
    var sort:String?=null,
    var cardusage:String?=null,
    var cardcontent:String?=null,
    var cardcountall:String?=null,
    var cardkucun:Int?=null,
    @SerializedName("need_pay_total")
    var needPayTotal:String?=null,
    @SerializedName("card_type")
    var cardType:String?=null,
    @SerializedName("need_pay_type")
    var needPayType:String?=null,
    @SerializedName("need_pay_begin")
    var needPayBegin:String?=null,
    @SerializedName("need_pay_end")
    var needPayEnd:String?=null,
    @SerializedName("common_card")
    var commonCard:String?=null,
    var youxiaoqi:String?=null,
    var libaokucun:String?=null,
    var label:String?=null,
)
