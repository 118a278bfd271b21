/*
 * Builds an indexed item for a row of today's games: the game card followed by an 8 dp-wide
 * spacer.
 */
package com.generic.sa.page.main.home.v

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

/**
 * The list is captured when the lambda is built rather than read from State, so new data needs a
 * new lambda.
 */
internal fun TodayNewOnlineItem(
    games: List<HomeGame>,
    backStack: BackStack<PageRoute>
): @Composable LazyItemScope.(index:Int)->Unit = { index ->
        val game = games[index]
        HomeGoodsItem(bean = game) {
            // The tapped game is stored in GameDetail.info before the route is pushed.
            PageRoute.GameDetail.info = game
            backStack.push(PageRoute.GameDetail)
        }
        Spacer(modifier = Modifier.width(8.dp))
    }
