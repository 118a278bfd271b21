package com.generic.sa.banner.library

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One dot per real item of the Banner's pager (whose first and last pages repeat the other ends); the current item's dot is active. */
@Composable
fun HorizontalPagerIndicator(pagerState: PagerState, pageCount: Int, activeColor: Color, inactiveColor: Color) {
    val current = when (pagerState.currentPage) {
        0 -> pageCount - 1
        pageCount + 1 -> 0
        else -> pagerState.currentPage - 1
    }
    Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(pageCount) {
            Box(Modifier.size(6.dp).background(if (it == current) activeColor else inactiveColor, CircleShape))
        }
    }
}
