/*
 * Stand-in for compose-router's back-press handling (not served by any registry): the activity
 * asks handle() on Back; the routers below it register a listener that pops their back stack.
 */
package com.github.zsoltk.compose.backpress

import androidx.compose.runtime.compositionLocalOf

class BackPressHandler {
    internal val listeners = mutableListOf<() -> Boolean>()

    /** True when a router took the press (the innermost first). */
    fun handle(): Boolean = listeners.asReversed().any { it() }
}

val LocalBackPressHandler = compositionLocalOf { BackPressHandler() }
