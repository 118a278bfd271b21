/*
 * Suspending handler that opens the given modal bottom sheet through show(). Being suspend, it
 * must be called from a coroutine, and it returns once show() returns.
 */
package com.generic.sa.page.game.v

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

class ShowGameSheet(
    private val state: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    @ExperimentalMaterialApi
    override suspend fun invoke(scope: CoroutineScope) {
        state.show()
    }
}
