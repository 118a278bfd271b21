/*
 * Wraps one nullable HomeGameListData, which stays null unless it is assigned.
 */
package com.generic.sa.page.main.home.m

data class HomeGameData(
    var list: HomeGameListData? = null
)
