package com.generic.sa.page.topic.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.StatusBar
import com.github.zsoltk.compose.router.BackStack

/** Sticky header of the page: status bar, title bar with back action and a divider. */
internal fun GYGPageHeader(
    bs: BackStack<PageRoute>
): @Composable LazyItemScope.() -> Unit = {
        StatusBar()
        CommonTitleBar(
            "逛一逛",
            click = { bs.pop() }
        )
        HLine()
}
