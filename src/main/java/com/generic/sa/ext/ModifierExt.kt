/*
 * Provides Compose Modifier extensions for positioning, gradient backgrounds and sizing. The
 * positioning helpers measure the child with the incoming constraints. They then take the full
 * maximum width and height and place the child at a computed offset, so they need bounded
 * constraints. The gradient helpers paint a linear gradient inside a rounded rectangle whose
 * corner radius is given in dp. Each function only chains onto the receiver Modifier and keeps no
 * state.
 */
package com.generic.sa.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp

fun Modifier.centerInParent() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(constraints.maxWidth, constraints.maxHeight) {
        // Example: maxWidth 300 and a child 101 wide give x = 99, because integer division drops
        // the odd pixel.
        placeable.placeRelative(
            (constraints.maxWidth - placeable.measuredWidth) / 2,
            (constraints.maxHeight - placeable.measuredHeight) / 2
        )
    }
}

fun Modifier.centerHorizontalInParent() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(constraints.maxWidth, constraints.maxHeight) {
        placeable.placeRelative(
            (constraints.maxWidth - placeable.measuredWidth) / 2, 0
        )
    }
}

fun Modifier.endInParent(verticalCenter: Boolean = true) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(constraints.maxWidth, constraints.maxHeight) {
        // With maxWidth 300 and a child 100 wide, x is 200; passing false for verticalCenter pins
        // the child to the top.
        placeable.placeRelative(
            constraints.maxWidth - placeable.measuredWidth,
            if (verticalCenter) (constraints.maxHeight - placeable.measuredHeight) / 2 else 0
        )
    }
}

fun Modifier.gradientShape2(
    start: Color = Color(0xFFFF9B28),
    mid: Color = Color(0xABFFC628),
    end: Color = Color.Transparent,
    cornerRadius: Int = 4
): Modifier {
    return background(
        brush = Brush.linearGradient(
            listOf(start, mid, end),
        ),
        shape = RoundedCornerShape(cornerRadius.dp),
    )
}


fun Modifier.gradientShape(
    start: Color = Color(0xFFF044F8),
    end: Color = Color(0xFFFD0209),
    cornerRadius: Int = 4
): Modifier {
    return background(
        brush = Brush.linearGradient(
            listOf(start, end),
        ),
        shape = RoundedCornerShape(cornerRadius.dp),
    )
}

fun Modifier.wh(w: Int = 40, h: Int = 8) = size(w.dp, h.dp)
