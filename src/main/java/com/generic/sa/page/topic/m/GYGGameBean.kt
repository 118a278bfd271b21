/*
 * Describes one game entry, defaulting absent fields to zero or empty strings.
 */
package com.generic.sa.page.topic.m

data class GYGGameBean(
    var gameid: Int? = 0,
    var gameicon: String? = "",
    var gamename: String? = "",
    var count: Int? = 0,
)
