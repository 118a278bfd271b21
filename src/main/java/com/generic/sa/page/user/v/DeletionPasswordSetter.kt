/*
 * Forwards each edit of the deletion password field to pwdState through setPassword.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

internal class DeletionPasswordSetter(private val pwdState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(value: String) {
        pwdState.setPassword(value)
    }
}
