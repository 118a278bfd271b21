/*
 * Builds tappable Compose buttons from a Box whose modifier chain sets the size, paints a solid,
 * outlined or gradient background in a rounded-rectangle or circle shape, and makes the whole area
 * clickable, with the label centered inside. Sizes, radius and font size arrive as Int values
 * converted to dp or sp, so only whole units can be given. The functions share no state, and the
 * optional action runs only on tap.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.WHITE
import kotlin.collections.listOf

/**
 * Fixed-size rounded rectangle filled with one color; with the defaults, height 30 and radius 15,
 * the radius equals half the height, so the short ends are full semicircles.
 */
@Composable
fun RoundedCornerButtonSolid(
    width: Int = 60,
    height: Int = 30,
    radius: Int = 15,
    color: Color = TextOrange,
    text: String = "",
    fontSize: Int = 12,
    fontColor: Color = WHITE,
    fontWeight: FontWeight = FontWeight.Normal,
    action: (() -> Unit)? = null,
) {
    // Background is applied before clickable, so the fill sits under the click indication.
    // Clickable is attached even when action is null, so the box still reacts to taps but nothing
    // runs.
    Box(
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .background(color, RoundedCornerShape(radius.dp))
            .clickable { action?.invoke() },
    ) {
        // Font size goes through sp, so the label scales with the system font-size setting while
        // the box size in dp does not.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = fontColor,
            fontSize = fontSize.sp,
            fontWeight = fontWeight
        )
    }
}

/**
 * In the outlined variant the border reuses fontColor, so outline and label always share one
 * color, while color only fills the inside.
 */
@Composable
fun RoundedCornerButtonStroke(
    width: Int = 60,
    height: Int = 30,
    radius: Int = 15,
    color: Color = WHITE,
    text: String = "",
    fontSize: Int = 12,
    fontColor: Color = TextOrange,
    fontWeight: FontWeight = FontWeight.Normal,
    action: (() -> Unit)? = null,
) {
    // The border comes after the background in the same RoundedCornerShape, so it is drawn over
    // the fill's edge and follows the same corner radius.
    Box(
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .background(color, RoundedCornerShape(radius.dp))
            .border(1.dp, fontColor, RoundedCornerShape(radius.dp))
            .clickable { action?.invoke() },
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = fontColor,
            fontSize = fontSize.sp,
            fontWeight = fontWeight
        )
    }
}

/**
 * A single size value sets both width and height, so CircleShape gives a true circle, 40 dp across
 * by default.
 */
@Composable
fun CircleButtonSolid(
    size: Int = 40,
    color: Color = TextOrange,
    text: String = "",
    fontSize: Int = 12,
    fontColor: Color = WHITE,
    fontWeight: FontWeight = FontWeight.Normal,
    action: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .size(size.dp)
            .background(color, CircleShape)
            .clickable { action?.invoke() },
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = fontColor,
            fontSize = fontSize.sp,
            fontWeight = fontWeight
        )
    }
}

@Composable
fun CircleButtonStroke(
    size: Int = 40,
    color: Color = WHITE,
    text: String = "",
    fontSize: Int = 12,
    fontColor: Color = TextOrange,
    fontWeight: FontWeight = FontWeight.Normal,
    action: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .size(size.dp)
            .background(color, CircleShape)
            .border(1.dp, fontColor, CircleShape)
            .clickable { action?.invoke() },
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = fontColor,
            fontSize = fontSize.sp,
            fontWeight = fontWeight
        )
    }
}

/**
 * Brush.linearGradient with no start or end offsets runs diagonally, from the top-left corner to
 * the bottom-right, so color1 shows at the top-left and color2 at the bottom-right.
 */
@Composable
fun RoundedCornerGradientButton(
    width: Int = 60,
    height: Int = 30,
    radius: Int = 15,
    color1: Color = Color(0xFFFF8101),
    color2: Color = Color(0xFFFFAF27),
    text: String = "",
    fontSize: Int = 12,
    fontColor: Color = WHITE,
    fontWeight: FontWeight = FontWeight.Normal,
    action: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .background(
                brush = Brush.linearGradient(colors = listOf(color1, color2)),
                shape = RoundedCornerShape(radius.dp)
            )
            .clickable { action?.invoke() },
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = fontColor,
            fontSize = fontSize.sp,
            fontWeight = fontWeight
        )
    }
}

/**
 * Width comes from fillMaxWidth instead of a parameter, so the button spans the width its parent
 * allows, and only height and radius are set here.
 */
@Composable
fun RoundedFullCornerGradientButton(
    height: Int = 30,
    radius: Int = 15,
    color1: Color = Color(0xFFFF8101),
    color2: Color = Color(0xFFFFAF27),
    text: String = "",
    fontSize: Int = 12,
    fontColor: Color = WHITE,
    fontWeight: FontWeight = FontWeight.Normal,
    action: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .background(
                brush = Brush.linearGradient(colors = listOf(color1, color2)),
                shape = RoundedCornerShape(radius.dp)
            )
            .clickable { action?.invoke() },
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = fontColor,
            fontSize = fontSize.sp,
            fontWeight = fontWeight
        )
    }
}
