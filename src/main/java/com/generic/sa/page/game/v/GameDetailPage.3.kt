package com.generic.sa.page.game.v

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TextTag(
    s: String,
    color: Color,
) {
    Box(
        modifier =
            Modifier
                .wrapContentSize()
                .background(color.copy(alpha = 0.2f))
                .padding(
                    horizontal = 4.dp,
                    vertical = 1.dp,
                ),
    ) {
        Text(text = s, color = color, fontSize = 11.sp)
    }
}
