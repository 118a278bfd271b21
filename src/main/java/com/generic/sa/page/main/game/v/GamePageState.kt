/*
 * Keeps one shared, mutable pageId integer in a singleton object, starting at zero.
 */
package com.generic.sa.page.main.game.v

object GamePageState {
    var pageId: Int = 0
}
