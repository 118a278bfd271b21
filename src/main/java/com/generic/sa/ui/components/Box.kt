/*
 * Two Compose containers that fill all available space and paint a colour behind a rounded shape.
 * RoundedBox stacks its content in a Box, while CenterBox centres it both horizontally and
 * vertically in a Row.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.generic.sa.ui.theme.WHITE

@Composable
fun RoundedBox(
    modifier: Modifier = Modifier,
    color: Color = WHITE,
    radius: Int = 10,
    child: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color, RoundedCornerShape(radius.dp))
    ) {
        child()
    }
}

@Composable
fun CenterBox(
    modifier: Modifier = Modifier,
    color: Color = WHITE,
    radius: Int = 0,
    child: @Composable () -> Unit
) {
    // With radius defaulting to 0 the background is a plain rectangle, and fillMaxSize makes the
    // centring relative to all the space the parent allows.
    Row(
        modifier = modifier
            .fillMaxSize()
            .background(color, RoundedCornerShape(radius.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        child()
    }
}
