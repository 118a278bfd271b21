/*
 * Mutable data class holding a status, a list of integers and three integer allow_ values, all
 * defaulting to zero or an empty list.
 */
package com.generic.sa.page.main.home.m

/**
 * Every parameter has a default, so StoreData() can be built with no arguments.
 */
data class StoreData(
    var status:Int=0,
    var index_module:MutableList<Int> = arrayListOf(),
    var allow_comment:Int=0,
    var allow_download:Int=0,
    var allow_trading:Int=0,
)
