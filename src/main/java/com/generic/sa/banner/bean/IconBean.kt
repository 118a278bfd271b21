package com.generic.sa.banner.bean

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon of an ItemCell: a vector, a painter resource or a bitmap resource, with its tint and click. */
data class IconBean(
    var imageVector: ImageVector? = null,
    var painterResourceId: Int = 0,
    var imageBitmapId: Int = 0,
    var tint: Color? = null,
    var contentDescriptor: String? = null,
    var modifier: Modifier = Modifier,
    var onClick: (() -> Unit)? = null,
)
