/*
 * Reports any failure to the callback as false with the exception message, or with a default
 * bind-failure text when the message is null.
 */
package com.generic.sa.page.user.vm

/** 绑定手机错误回调 */
internal class BindMobileErrorHandler(
    private val cb: (state: Boolean, err: String) -> Unit
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        cb(false, e.message ?: "绑定手机失败")
    }
}
