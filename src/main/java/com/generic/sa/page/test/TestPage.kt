/*
 * Shows a single remote GIF through Coil with a short crossfade and a local placeholder icon,
 * scaled by a fixed factor.
 */
package com.generic.sa.page.test

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.generic.sa.R

@Composable
fun TestPage() {
    // At 1f the scale modifier leaves the image at its natural size.
    val spinValue = 1f
    // The builder needs the composition's Context, so the request is assembled inside the
    // composable.
    val request = LocalContext.current.let {
        ImageRequest.Builder(it)
            .data("https://p1.gamesite.example/2021/11/23/619c40887a577.gif")
            .crossfade(100)
            .placeholder(R.mipmap.ph_icon)
    }
    Image(
        painter = rememberAsyncImagePainter(request.build()),
        contentDescription = "",
        modifier = Modifier.scale(spinValue)
    )

}
