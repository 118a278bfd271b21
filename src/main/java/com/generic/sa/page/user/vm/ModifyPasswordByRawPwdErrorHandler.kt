/*
 * Hands cb false and the error message, or a fixed fallback when the message is null.
 */
package com.generic.sa.page.user.vm

internal class ModifyPasswordByRawPwdErrorHandler(
    private val cb: (Boolean, String) -> Unit
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        cb(false, e.message ?: "修改密码失败")
    }
}
