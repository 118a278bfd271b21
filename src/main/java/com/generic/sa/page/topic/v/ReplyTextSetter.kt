/*
 * Returns a text field callback that stores each edit in replyState.
 */
package com.generic.sa.page.topic.v

import androidx.compose.runtime.MutableState

internal fun ReplyTextSetter(replyState: MutableState<String>): (String) -> Unit = {
    replyState.value = it
}
