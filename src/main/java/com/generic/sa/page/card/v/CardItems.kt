/*
 * Keeps fixed lazy-list item contents in vals so list builders can pass one shared lambda: a
 * card-center header, plus a spacer and an empty placeholder for the my-card list.
 */
package com.generic.sa.page.card.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.EmptyView
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar

internal object CardItems {

    internal object CardCenter {

        /**
         * Status bar, title bar and divider; this title bar is given no click handler.
         */
        internal val headerItem: @Composable LazyItemScope.() -> Unit = {
                    StatusBar()
                    CommonTitleBar(
                        title = "礼包中心"
                    )
                    HLine()
        }

    }

    internal object MyCard {

        internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
                    Space(6)
        }

        internal val emptyItem: @Composable LazyItemScope.() -> Unit = {
                    EmptyView()
        }
    }
}
