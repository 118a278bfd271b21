/*
 * Closes the software keyboard only for ImeAction.Done; Next, Search and all other actions leave
 * it as is.
 */
package com.generic.sa.ui.components

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextInputService

/** 输入完成时收起键盘 */
internal class HideKeyboardOnDone(
    private val textInputService: TextInputService,
) : (ImeAction) -> Unit {
    override fun invoke(imeAction: ImeAction) {
        if (imeAction == ImeAction.Done) {
            textInputService.hideSoftwareKeyboard()
        }
    }
}
