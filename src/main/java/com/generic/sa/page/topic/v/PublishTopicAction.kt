/*
 * Sends txt's current text with the gameId stored on GameTopicPublish to
 * PublishViewModel.requestTopicAdd; the completion lambda clears the image list and pops the page.
 */
package com.generic.sa.page.topic.v

import androidx.compose.runtime.MutableState

import com.generic.sa.page.topic.vm.PublishViewModel
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class PublishTopicAction(
    private val vm: PublishViewModel,
    private val txt: MutableState<String>,
    private val bs: BackStack<PageRoute>
) : () -> Unit {
    override fun invoke() {

        vm.requestTopicAdd(PageRoute.GameTopicPublish.gameId, txt.value) { vm.images.value = arrayListOf(); bs.pop() }
    }

}
