/*
 * Opens the nickname dialog by setting the shared show flag to true.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

internal class ShowNicknameDialog(
    private val showDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialogState.value = true
    }
}
