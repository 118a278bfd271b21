/*
 * Draws a painter into a square of s dp, clipped either to a circle or to a rounded rectangle with
 * a c dp corner radius, with white behind it.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.generic.sa.ui.theme.WHITE

/**
 * 圆形图片
 */
@Composable
fun CircleImage(p: Painter,s:Int){
    // FillBounds stretches a non-square image to fill the square instead of cropping it. Because
    // clip comes before background, the white fill stays inside the circle.
    Image(painter = p,
        contentDescription = "",
        modifier  = Modifier
            .size(s.dp)
            .clip(CircleShape)
            .background(WHITE,shape = CircleShape),
    contentScale = ContentScale.FillBounds)
}

/**
 * 矩形圆角
 */
@Composable
fun RoundedImage(p: Painter,s:Int,c:Int){
    // A c of 0 gives square corners, and a c of at least s/2 makes the result round.
    Image(painter = p,
        contentDescription = "",
        modifier  = Modifier
            .size(s.dp)
            .clip(RoundedCornerShape(c.dp))
            .background(WHITE,shape = RoundedCornerShape(c.dp)),
        contentScale = ContentScale.FillBounds)
}
