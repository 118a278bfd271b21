/*
 * Draw callback that paints the home header oval in HomeStateColor.
 */
package com.generic.sa.page.main.home.v

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.generic.sa.ui.theme.HomeStateColor

internal object HomeTopBackground:(DrawScope)->Unit{


    override fun invoke(scope: DrawScope) {
        // On a 1000 px wide canvas, the oval spans x from -200 to 1200, overhanging both sides
        // equally, and y from -53 dp to 147 dp.
        with(scope){
            // Wide oval, shifted up and left, as the header background
            drawOval(
                color = HomeStateColor,
                topLeft = Offset(-size.width * .2f, -53.dp.toPx()),
                size = Size(size.width * 1.4f, 200.dp.toPx())
            )
        }
    }


}
