/*
 * Wraps a list of game entries; list stays null when omitted.
 */
package com.generic.sa.page.topic.m

data class GYGGameData(
    var list: List<GYGGameBean>? = null
)
