/*
 * Shows a placeholder for empty content: a white box filling all available space with a grey image
 * centred in it.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.generic.sa.R
import com.generic.sa.ui.theme.WHITE

@Composable
fun EmptyView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(WHITE)
    ) {
        // aspectRatio(1f) after fillMaxWidth makes the image a square whose side equals the box
        // width, so a 360 dp wide box gives a 360 by 360 dp image.
        Image(
            painter = painterResource(id = R.mipmap.empty_gray),
            contentDescription = "empty",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .align(Alignment.Center)
        )
    }
}
