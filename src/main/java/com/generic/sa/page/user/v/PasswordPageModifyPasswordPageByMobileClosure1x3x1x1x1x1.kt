package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

/**
 * 手机号修改密码
 */
internal class PasswordPageModifyPasswordPageByMobileClosure1x3x1x1x1x1(private val pwd: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        pwd.value = it
    }
}
