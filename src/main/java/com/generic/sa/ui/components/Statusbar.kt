/*
 * Reserves a fixed 24dp strip that defaults to WHITE. The height is constant and is not read from
 * the device's actual status bar inset.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.generic.sa.ui.theme.WHITE

/*
 * Full-width 24dp bar filled with the given color.
 */
@Composable
fun StatusBar(color: Color = WHITE){
    // The background is applied after the size modifiers, so the color covers exactly the
    // full-width 24dp box.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(24.dp)
        .background(color),

    )
}
