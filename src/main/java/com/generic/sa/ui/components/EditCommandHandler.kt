/*
 * Applies IME edit commands to a digits-only text state, in list order, and reports each change
 * through onValueChange.
 */
package com.generic.sa.ui.components

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand

internal class EditCommandHandler(
    private val text: MutableState<String>,
    private val onValueChange: (String) -> Unit,
    private val isKeyboardShow: MutableState<Boolean>
) : (List<EditCommand>) -> Unit {

    override fun invoke(commands: List<EditCommand>) {
        commands.forEach { command ->
            when (command) {
                is BackspaceCommand -> {
                    // Drops exactly one character from the end, ignoring the cursor; on empty text
                    // it stays empty but onValueChange still runs.
                    text.value = text.value.dropLast(1)
                    onValueChange(text.value)
                }

                is CommitTextCommand -> {
                    // Appends at the end only; "12" plus "3" gives "123", while "3a" is dropped
                    // with no callback.
                    if (TextUtils.isDigitsOnly(command.text)) {
                        text.value += command.text
                        onValueChange(text.value)
                    }
                }

                is FinishComposingTextCommand -> {
                    // Only clears the flag; command types not listed here are ignored.
                    isKeyboardShow.value = false
                }
            }
        }
    }
}
