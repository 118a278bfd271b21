/*
 * Maps lazy list position p to listState entry GameTeam.index - 1 + 6p: with index 2, positions 0,
 * 1 and 2 read entries 1, 7 and 13. The caller's item count must keep that within the list. A
 * divider follows each entry.
 */
package com.generic.sa.page.topic.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.generic.sa.page.topic.m.GYGGameBean
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.HLine
import com.github.zsoltk.compose.router.BackStack

internal fun TopicGameListItem(
    backStack: BackStack<PageRoute>,
    listState: State<List<GYGGameBean>>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        // Takes every sixth game, offset by the GameTeam route index.
        GameTopicItem(
            g = listState.value[PageRoute.GameTeam.index - 1 + 6 * index],
            bs = backStack
        )
        HLine(15)
    }
