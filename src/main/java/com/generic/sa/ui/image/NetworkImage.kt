/*
 * Loads remote images with Coil's async painter and draws them with Compose Image in three shapes:
 * rounded corners, circle, and stretched rounded-corner fill. Each builds an ImageRequest with a
 * 100 ms crossfade and a shared placeholder. Each skips its bitmap transformation when the URL
 * ends in ".gif".
 */
package com.generic.sa.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.generic.sa.R

/**
 *图标处理
 */
@Composable
fun NetworkImageIcon(url: String, modifier: Modifier = Modifier) {
    // The match is case-sensitive and must be at the very end, so "a.GIF" or "a.gif?x=1" count as
    // not GIF and get transformed.
    val isGif = url.endsWith(".gif")
    Image(
        painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).apply {
            data(url)
            crossfade(100)
            if (!isGif) {
                // dp.value yields the plain float 8, so the corner radius is 8 pixels of the
                // decoded bitmap.
                transformations(RoundedCornersTransformation(8.dp.value))
            }
            placeholder(R.mipmap.ph_icon)
        }.build()),
        contentDescription = "",
        modifier = modifier.scale(1f)
    )
}

/**
 *图标处理
 */
@Composable
fun NetworkImageCircleIcon(url: String, modifier: Modifier = Modifier) {
    val isGif = url.endsWith(".gif")
    Image(
        painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).apply {
            data(url)
            crossfade(100)
            if (!isGif) {
                // GIFs skip this crop, so only the clip(CircleShape) modifier below makes them
                // round on screen.
                transformations(CircleCropTransformation())
            }
            placeholder(R.mipmap.ph_icon)
        }.build()),
        contentDescription = "",
        modifier = modifier
            .scale(1f)
            .clip(CircleShape)
    )
}

/**
 * 网络加载图像
 */
@Composable
fun NetworkImage(url: String, modifier: Modifier = Modifier) {
    val isGif = url.endsWith(".gif")
    // FillBounds stretches the image to the modifier's size regardless of aspect ratio, and
    // clipToBounds keeps drawing inside that area.
    Image(
        painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).apply {
            data(url)
            crossfade(100)
            if (!isGif) {
                transformations(RoundedCornersTransformation(8.dp.value))
            }
            placeholder(R.mipmap.ph_icon)
        }.build()),
        contentDescription = "",
        modifier = modifier.clipToBounds(),
        contentScale = ContentScale.FillBounds
    )
}
