package com.generic.sa.page.main.exchange.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.github.zsoltk.compose.router.BackStack

// Sticky header of the exchange record list: status bar, title bar with back navigation, spacing.
internal fun ExchangeRecordHeader(
    backStack: BackStack<PageRoute>,
): @Composable LazyItemScope.() -> Unit = { 
        StatusBar()
        CommonTitleBar("兑换记录") {
            backStack.pop()
        }
        Space(12)
    }
