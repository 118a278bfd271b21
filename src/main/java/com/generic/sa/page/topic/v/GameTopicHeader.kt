package com.generic.sa.page.topic.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.generic.sa.page.topic.m.GYGGameBean
import com.generic.sa.page.topic.vm.GYGViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.StatusBar
import com.github.zsoltk.compose.router.BackStack

// Sticky header of the game's topic list: the game's name with back navigation
internal fun GameTopicHeader(
    vm: GYGViewModel,
    bs: BackStack<PageRoute>,
    g: MutableState<GYGGameBean>,
): @Composable LazyItemScope.() -> Unit = {
    StatusBar()
    CommonTitleBar(title = g.value.gamename ?: "", click = { bs.pop() })
}
