/*
 * Callback that sets the given dialog-visibility state to false, closing that dialog.
 */
package com.generic.sa.page.game.v

import androidx.compose.runtime.MutableState

class CloseRealNameDialog(private val dlg: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dlg.value = false
    }
}
