/*
 * Supplies the per-index row content for the my-card list.
 */
package com.generic.sa.page.card.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.generic.sa.page.card.m.MyGameCardData
import com.generic.sa.ui.components.HLine

/**
 * Reads the state's current list when composed, so index must stay below its size; each row ends
 * with HLine(15).
 */
internal fun MyGameCardListItem(
    listDelegate: State<List<MyGameCardData>>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
            MyGameCardItem(listDelegate.value[index])
            HLine(15)
    }
