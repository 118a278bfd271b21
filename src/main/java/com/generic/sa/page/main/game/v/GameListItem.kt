/*
 * Builds an indexed item for the game list: GameItem with 5 dp of space above and below, reading
 * the games State when composed.
 */
package com.generic.sa.page.main.game.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.Space
import com.github.zsoltk.compose.router.BackStack

internal fun GameListItem(
    data: State<List<HomeGame>>,
    backStack: BackStack<PageRoute>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        Space(5)
        GameItem(data.value[index]) { g ->
            PageRoute.GameDetail.info = g
            // info is set on the line before, so it already holds the clicked game when this route
            // is pushed.
            backStack.push(PageRoute.GameDetail)
        }
        Space(5)
    }
