package com.generic.sa.page.card.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.generic.sa.R
import com.generic.sa.page.card.m.CardGame
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

// Full card list section item of the card center list.
internal fun CardListSection(
    bs: BackStack<PageRoute>,
    listDelegate: State<List<CardGame>?>
): @Composable LazyItemScope.() -> Unit = {
        CardSectionTitle(R.string.card_list)
        CardVList(listDelegate.value ?: emptyList(), bs)
}
