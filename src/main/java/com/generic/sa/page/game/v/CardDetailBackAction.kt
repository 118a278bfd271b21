/*
 * Pops the top route off the given back stack; .let {} drops pop's result so invoke returns Unit.
 */
package com.generic.sa.page.game.v

import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

/**
 * 出栈（返回）
 */
internal class CardDetailBackAction(
    private val backStack: BackStack<PageRoute>
) : () -> Unit {
    override fun invoke() = backStack.pop().let {}
}
