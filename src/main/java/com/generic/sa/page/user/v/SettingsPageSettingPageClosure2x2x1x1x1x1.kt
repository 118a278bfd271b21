package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

internal class SettingsPageSettingPageClosure2x2x1x1x1x1(
    private val nicknameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        nicknameState.value = it
    }
}
