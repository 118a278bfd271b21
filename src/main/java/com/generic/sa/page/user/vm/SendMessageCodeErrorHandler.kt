/*
 * Gives cb false and the error message, falling back to fixed text when null.
 */
package com.generic.sa.page.user.vm

internal class SendMessageCodeErrorHandler(
    private val cb: (Boolean, String) -> Unit
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        cb.invoke(false, e.message ?: "短信验证码发送失败")
    }
}
