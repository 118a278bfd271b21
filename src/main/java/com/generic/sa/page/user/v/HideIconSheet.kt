/*
 * Hides the modal bottom sheet. hide() is a suspend call, so it runs in a coroutine launched on
 * the given scope.
 */
package com.generic.sa.page.user.v

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideIconSheet(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.hide()
        }
    }
}
