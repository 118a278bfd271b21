/*
 * Builds an indexed list item that reads the records State when composed, then draws the record at
 * index followed by a 15 dp gap.
 */
package com.generic.sa.page.main.exchange.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.generic.sa.page.main.exchange.m.ExchangeDownGameLogBean
import com.generic.sa.ui.components.Space

internal fun ExchangeRecordItem(
    listState: State<List<ExchangeDownGameLogBean>?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val list = listState.value
        ExchangeItem(list?.get(index))
        Space(15)
    }
