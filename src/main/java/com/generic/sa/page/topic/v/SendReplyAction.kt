/*
 * Input that is empty or whitespace only shows a toast and sends nothing. On failure a toast is
 * shown and the typed text is kept.
 */
package com.generic.sa.page.topic.v

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.generic.sa.ext.toastShort
import com.generic.sa.page.topic.vm.GYGViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 回复: posts the reply to the selected topic, then clears the input and closes the sheet
@OptIn(ExperimentalMaterialApi::class)
internal fun SendReplyAction(
    vm: GYGViewModel,
    replyState: MutableState<String>,
    scope: CoroutineScope,
    state: ModalBottomSheetState,
): () -> Unit = {
    if (replyState.value.isBlank()) "请输入回复内容".toastShort()
    else vm.requestApply(replyState.value) { ok ->
        if (ok) {
            replyState.value = ""
            vm.requestTopicReply()
            // hide suspends, so it runs in a coroutine launched on the given scope rather than
            // inside this plain callback.
            scope.launch { state.hide() }
        } else "回复失败".toastShort()
    }
}
