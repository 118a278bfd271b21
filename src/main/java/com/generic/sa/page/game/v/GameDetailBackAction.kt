/*
 * Back handler for the game detail page: each call pops the top route off the back stack.
 */
package com.generic.sa.page.game.v

import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

class GameDetailBackAction(private val stack: BackStack<PageRoute>) : () -> Unit {
    override fun invoke() {
        stack.pop()
    }
}
