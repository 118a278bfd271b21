/*
 * Click handler that hides a modal bottom sheet. hide() suspends while the sheet animates, so it
 * runs in a coroutine launched from the given scope and invoke returns at once.
 */
package com.generic.sa.page.game.v

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideGameSheet(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : () -> Unit {
    @ExperimentalMaterialApi
    override fun invoke() {
        scope.launch {
            state.hide()
        }
    }
}
