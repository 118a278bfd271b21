/*
 * Hides a modal bottom sheet by launching its suspending hide() in the given scope; .let {} makes
 * invoke return Unit rather than the Job.
 */
package com.generic.sa.page.game.v

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 隐藏底部抽屉
 */
internal class HideCardSheet(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() = scope.launch { state.hide() }.let {}
}
