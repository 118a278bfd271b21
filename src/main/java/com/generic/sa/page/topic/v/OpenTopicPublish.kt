/*
 * Click handler that copies g.value.gameid, or 0 when null, onto the shared GameTopicPublish route
 * and then pushes that route onto the back stack.
 */
package com.generic.sa.page.topic.v

import androidx.compose.runtime.MutableState

import com.generic.sa.page.topic.m.GYGGameBean
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class OpenTopicPublish(
    private val bs: BackStack<PageRoute>,
    private val g: MutableState<GYGGameBean>,
) :()->Unit{
    override fun invoke() {
        bs.push(PageRoute.GameTopicPublish.apply {
            this.gameId=g.value.gameid?:0
        })
    }
}
