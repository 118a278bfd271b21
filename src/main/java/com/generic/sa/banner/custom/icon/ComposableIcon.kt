/*
 * Draws an IconBean as a clickable IconButton, or nothing and a null result when the bean is null.
 * The image source is picked in order: vector first, then the painter resource id, then the bitmap
 * resource id, where zero counts as unset. With no tint set, each branch uses the current content
 * color at full alpha.
 */
package com.generic.sa.banner.custom.icon

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext

import com.generic.sa.banner.bean.IconBean

@Composable
fun ComposableIcon(bean: IconBean?): Unit? = bean?.let {
    // A click calls the bean's onClick if one is set; with no image source the button is still
    // laid out, just empty.
    IconButton(onClick = { it.onClick?.invoke() }) {
        when {
            it.imageVector != null -> {
                val imageVector = it.imageVector!!
                val tint = it.tint?: LocalContentColor.current.copy(alpha = 1f)
                Icon(imageVector = imageVector, contentDescription = it.contentDescriptor, modifier = it.modifier, tint = tint)
            }
            it.painterResourceId != 0 -> {
                val painterResource = painterResource(id = it.painterResourceId)
                val tint = it.tint?: LocalContentColor.current.copy(alpha = 1f)
                Icon(painter = painterResource, contentDescription = it.contentDescriptor, modifier = it.modifier, tint = tint)
            }
            it.imageBitmapId != 0 -> {
                val image = ImageBitmap.imageResource(LocalContext.current.resources, it.imageBitmapId)

                image?.let {image ->
                    val tint = it.tint?: LocalContentColor.current.copy(alpha = 1f)
                    Icon(bitmap = image, contentDescription = it.contentDescriptor, modifier = it.modifier, tint = tint)
                }
            }
        }

    }
}
