/*
 * Holds three nullable lists of card games: new, hot and general.
 */
package com.generic.sa.page.card.m

data class CardData(
    var game_new: List<CardGame>?=null,
    var game_hot: List<CardGame>?=null,
    var game_list: List<CardGame>?=null,

)
