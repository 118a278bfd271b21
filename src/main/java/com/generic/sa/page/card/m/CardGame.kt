/*
 * One card game entry; every field is nullable, gameid defaulting to zero and the rest to null.
 */
package com.generic.sa.page.card.m

data class CardGame(
    var gameid: Int? = 0,
    var gamename: String? = null,
    var gameicon: String? = null,
    var cardusage: String? = null,
    var cardcontent: String? = null,
    var cardkucun: String? = null
)
