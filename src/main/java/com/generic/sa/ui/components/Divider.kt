/*
 * Draws thin separator lines, coloured CF3 unless a colour is given, with sizes passed as plain
 * Int values converted to dp. HLine and VLine wrap the Material Divider, while VLineSize instead
 * paints a Box with fixed width, height and 1 dp rounded corners.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.generic.sa.ui.theme.CF3

@Composable
fun HLine(padding: Int = 0, color: Color = CF3, lineHeight: Int = 1) {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding.dp),
        color = color,
        thickness = lineHeight.dp
    )
}

/**
 * Vertical padding comes after fillMaxHeight, so the line is shortened by padding dp at each end.
 */
@Composable
fun VLine(padding: Int = 0, color: Color = CF3, lineWidth: Int = 1) {
    Divider(
        modifier = Modifier
            .fillMaxHeight()
            .width(lineWidth.dp)
            .padding(vertical = padding.dp),
        color = color,
        thickness = lineWidth.dp
    )
}

/**
 * With the default width of 0 dp the box has no visible area, so callers pass a width.
 */
@Composable
fun VLineSize(width: Int = 0, color: Color = CF3, height: Int = 1, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(width.dp)
            .height(height.dp)
            .background(color, RoundedCornerShape(1.dp))
    )
}
