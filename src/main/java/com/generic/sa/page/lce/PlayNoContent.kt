/*
 * Empty-result case of PlayState that carries a text reason instead of data.
 */
package com.generic.sa.page.lce

data class PlayNoContent(
    val reason: String,
) : PlayState<Nothing>()
