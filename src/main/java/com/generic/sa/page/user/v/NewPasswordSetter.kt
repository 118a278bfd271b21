/*
 * Writes each edit of the new-password field into the pwd state that PasswordByCode validates.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

/**
 * 手机号修改密码
 */
internal class NewPasswordSetter(private val pwd: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        pwd.value = it
    }
}
