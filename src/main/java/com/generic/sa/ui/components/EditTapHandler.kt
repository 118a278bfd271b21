/*
 * Handles a tap on the input field; the tap offset is not used.
 */
package com.generic.sa.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextInputService

/** 点击时请求焦点，
 * 已获取焦点且键盘标记为显示时再次显示键盘*/
internal class EditTapHandler(
    private val textInputService: TextInputService?,
    private val focusRequester: MutableState<FocusRequester>,
    private val isFocusNow: MutableState<Boolean>,
    private val isKeyboardShow: MutableState<Boolean>
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // Focus is requested on every tap, before the flag check, so a tap moves focus here even
        // when the keyboard is not shown; a null textInputService skips only the keyboard call.
        focusRequester.value.requestFocus()
        if (isFocusNow.value && isKeyboardShow.value) {
            // 已经获取焦点，显示键盘
            textInputService?.showSoftwareKeyboard()
            isKeyboardShow.value = true
        }
    }
}
