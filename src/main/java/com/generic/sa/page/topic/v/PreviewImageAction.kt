/*
 * Writes the image string onto the shared PreviewImage route before pushing it, so
 * PreviewImagePage reads the new value.
 */
package com.generic.sa.page.topic.v

import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class PreviewImageAction(
    private val image: String,
    private val bs: BackStack<PageRoute>
) : () -> Unit {
    override fun invoke() {

        PageRoute.PreviewImage.image = image
        bs.push(PageRoute.PreviewImage)
    }
}
