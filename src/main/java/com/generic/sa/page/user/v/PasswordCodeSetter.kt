/*
 * Writes each edit of the verification-code field into the code state that the confirm check
 * reads.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

/**
 * 手机号修改密码
 */
internal class PasswordCodeSetter(private val code: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        code.value = it
    }
}
