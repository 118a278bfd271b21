package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

internal class SettingsPageSettingPageClosure2x1x2x1(
    private val showDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialogState.value = true
    }
}
