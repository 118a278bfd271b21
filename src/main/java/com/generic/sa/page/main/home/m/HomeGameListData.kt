/*
 * Holds fourteen separately numbered lists of HomeGame entries in one object, one per property
 * from num_id_0 to num_id_13.
 */
package com.generic.sa.page.main.home.m

/**
 * Every slot is nullable and defaults to null, so an absent list stays null rather than empty and
 * callers must null-check each one.
 */
data class HomeGameListData(
    var num_id_0:  List<HomeGame>? = null,
    var num_id_1:  List<HomeGame>? = null,
    var num_id_2:  List<HomeGame>? = null,
    var num_id_3:  List<HomeGame>? = null,
    var num_id_4:  List<HomeGame>? = null,
    var num_id_5:  List<HomeGame>? = null,
    var num_id_6:  List<HomeGame>? = null,
    var num_id_7:  List<HomeGame>? = null,
    var num_id_8:  List<HomeGame>? = null,
    var num_id_9:  List<HomeGame>? = null,
    var num_id_10: List<HomeGame>? = null,
    var num_id_11: List<HomeGame>? = null,
    var num_id_12: List<HomeGame>? = null,
    var num_id_13: List<HomeGame>? = null,
)
