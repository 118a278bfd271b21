/*
 * Writes each nickname edit into the dialog's nicknameState, so the Input shows it on the next
 * composition.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

internal class NicknameSetter(
    private val nicknameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        nicknameState.value = it
    }
}
