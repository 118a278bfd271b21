package com.generic.sa.page.main.exchange.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.generic.sa.ui.components.EmptyView

internal object ComposableSingletons {
    // List item that shows the empty placeholder view
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        EmptyView()
    }
}
