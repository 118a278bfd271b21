package com.generic.sa.page.main.exchange.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.generic.sa.ui.components.EmptyView

internal object ExchangeItems {
    // List item that shows the empty placeholder view
    val emptyItem: @Composable LazyItemScope.() -> Unit = {
        EmptyView()
    }
}
