/*
 * Click callback that hides a dialog by setting its shared open state to false, which recomposes
 * whatever reads that state.
 */
package com.generic.sa.page.game.v

import androidx.compose.runtime.MutableState

/**
 * 关闭对话框
 */
internal class CloseCardDialog(
    private val dialogOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogOpen.value = false
    }
}
