package com.generic.sa.page.topic.v

import com.generic.sa.page.topic.vm.PublishViewModel

internal class PublishPagePublishPageClosure1x3x1x2x2(private val vm: PublishViewModel) : () -> Unit {
    override fun invoke() {
        vm.selectImages()
    }
}
