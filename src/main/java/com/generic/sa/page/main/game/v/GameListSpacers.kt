/*
 * Two 2 dp spacer items that differ only by name.
 */
package com.generic.sa.page.main.game.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.generic.sa.ui.components.Space

internal val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Space(2)
}

internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Space(2)
}
