/*
 * Click action that pushes the search route onto the given back stack every time it runs.
 */
package com.generic.sa.page.main.game.v

import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class OpenSearch(
    private val backStack: BackStack<PageRoute>
) : () -> Unit {
    override fun invoke() {
        backStack.push(PageRoute.Search)
    }

}
