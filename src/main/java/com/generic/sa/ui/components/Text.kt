/*
 * Thin wrappers around Material Text that take plain Int sizes and padding and turn them into sp
 * and dp units, with default colors from the theme package. CustomText lays text out inline and
 * cuts it off with an ellipsis. The other three wrap the text in a Box and differ only in how that
 * Box is sized and where the text sits inside it.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C6

/**
 * Defaults to a single line, so any longer text ends in an ellipsis. Padding values are dp counts,
 * so paddingStart = 8 gives 8.dp.
 */
@Composable
fun CustomText(
    text: String,
    color: Color = C2,
    fontSize: Int = 12,
    fontWeight: FontWeight = FontWeight.Normal,
    maxLines: Int = 1,
    paddingStart: Int = 0,
    paddingEnd: Int = 0
) {
    Text(
        text = text,
        modifier = Modifier.padding(start = paddingStart.dp, end = paddingEnd.dp),
        color = color,
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}

@Composable
fun CenterText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = C6,
    fontSize: Int = 12,
    fontWeight: FontWeight = FontWeight.Normal
) {
    // The Box fills all the space the parent allows. The child's own align(Center) overrides the
    // TopStart default, so the text is centred both ways.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            fontSize = fontSize.sp,
            fontWeight = fontWeight,
        )
    }
}

@Composable
fun VCenterText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = C6,
    fontSize: Int = 12,
    fontWeight: FontWeight = FontWeight.Normal
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // CenterStart keeps the text on the start edge but centred vertically within the filled
        // Box. No maxLines is set here, so long text wraps.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterStart),
            color = color,
            fontSize = fontSize.sp,
            fontWeight = fontWeight,
        )
    }
}

@Composable
fun VCenterStartText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = C6,
    fontSize: Int = 12,
    fontWeight: FontWeight = FontWeight.Normal
) {
    // Unlike the two above, this Box is only as wide as its content. Vertical centring shows only
    // when the caller's modifier or the parent gives it more height than the text.
    Box(
        modifier = modifier.wrapContentWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterStart),
            color = color,
            fontSize = fontSize.sp,
            fontWeight = fontWeight,
        )
    }
}
