/*
 * Click handler that only forwards to PublishViewModel.selectImages, holding no state itself.
 */
package com.generic.sa.page.topic.v

import com.generic.sa.page.topic.vm.PublishViewModel

internal class SelectImagesAction(private val vm: PublishViewModel) : () -> Unit {
    override fun invoke() {
        vm.selectImages()
    }
}
