package com.generic.sa.page.topic.v

import androidx.compose.runtime.MutableState

internal fun GameTopicGameTopicPageClosure1x1x2x1x1(replyState: MutableState<String>): (String) -> Unit = {
    replyState.value = it
}
