/*
 * Full-screen image preview: a status bar, a title bar whose action pops the back stack, then the
 * image filling the column. The image string is read from PageRoute.PreviewImage.image, which
 * PreviewImageAction sets before pushing the route, so the page keeps no state of its own.
 */
package com.generic.sa.page.topic.v

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale

import coil.compose.rememberAsyncImagePainter

import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.image.NetworkImage
import com.github.zsoltk.compose.router.BackStack

import java.io.File

@Composable
fun PreviewImagePage(backStack: BackStack<PageRoute>) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        CommonTitleBar(
            title = "预览"
        ) { backStack.pop() }

        // Remote addresses go through NetworkImage; anything else is treated as a local file path
        if (PageRoute.PreviewImage.image.startsWith("http")) {
            // The prefix check also sends https addresses here, since they begin with http.
            NetworkImage(
                url = PageRoute.PreviewImage.image,
                modifier = Modifier.fillMaxSize().clipToBounds()
            )
        } else {
            // Any other value is wrapped as a File and loaded asynchronously by Coil's
            // rememberAsyncImagePainter; ContentScale.Fit keeps the whole image visible within the
            // bounds.
            val file = File(PageRoute.PreviewImage.image)
            Image(
                rememberAsyncImagePainter(model = file),
                contentDescription = "",
                modifier = Modifier.fillMaxSize().clipToBounds(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
