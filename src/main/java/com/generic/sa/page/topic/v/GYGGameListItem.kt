package com.generic.sa.page.topic.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.generic.sa.page.topic.m.GYGGameBean
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.HLine
import com.github.zsoltk.compose.router.BackStack

/** One entry of the game list followed by a divider. */
internal fun GYGGameListItem(
    bs: BackStack<PageRoute>,
    list: State<List<GYGGameBean>>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        GameTopicItem(list.value[index], bs)
        HLine(15)
}
