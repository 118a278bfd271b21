/*
 * Acts as an (Int)->Unit callback that stores the given tid in the view model's replyTid and then
 * opens the bottom sheet.
 */
package com.generic.sa.page.topic.v

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import com.generic.sa.page.topic.vm.GYGViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ReplyTidSetter(
    private val vm:GYGViewModel,
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) :(Int)->Unit{
    override fun invoke(tid: Int) {
        vm.replyTid.value = tid
        // show() suspends, so it is launched in the scope rather than called directly.
        scope.launch { state.show() }
    }

}
