package com.generic.sa.page.game.v

import androidx.compose.runtime.MutableState

class GameDetailPageGameDetailPageClosure4x1x1x1x1(private val dlg: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dlg.value = false
    }
}
