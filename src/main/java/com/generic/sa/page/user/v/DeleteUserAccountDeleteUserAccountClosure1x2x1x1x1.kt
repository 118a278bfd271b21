package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

internal class DeleteUserAccountDeleteUserAccountClosure1x2x1x1x1(private val pwdState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(value: String) {
        pwdState.setPassword(value)
    }
}
