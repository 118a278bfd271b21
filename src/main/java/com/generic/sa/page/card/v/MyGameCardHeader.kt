/*
 * Builds the sticky header item for the my-card page.
 */
package com.generic.sa.page.card.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.StatusBar
import com.github.zsoltk.compose.router.BackStack

/**
 * Captures bs so the title bar click pops one route off it; status bar, title bar and divider
 * stack in that order.
 */
internal fun MyGameCardHeader(
    bs: BackStack<PageRoute>,
): @Composable LazyItemScope.() -> Unit = {
            StatusBar()
            CommonTitleBar(
                title = "我的游戏礼包",
                click = { bs.pop() })
            HLine()
    }
