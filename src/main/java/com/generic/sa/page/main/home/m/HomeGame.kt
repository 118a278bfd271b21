/*
 * Mutable record of one game entry, in which every field except id may be null.
 */
package com.generic.sa.page.main.home.m

data class HomeGame(

    var id: Long =0,
    var begintime: Long?=null,
    var gameicon: String?=null,
    var gameid: Int?=null,
    var gamename: String?=null,
    var pic: String?=null,
    var integral: Int?=null,
    var intro: String?=null,
    var lb_sort: Int?=null,
    var num_id: Int?=null,
    var typeId: Int?=null
)
