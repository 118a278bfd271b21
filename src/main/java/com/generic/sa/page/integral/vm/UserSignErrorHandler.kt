/*
 * Toasts the error's message, or a fixed sign-in failure text when that message is null.
 */
package com.generic.sa.page.integral.vm

import com.generic.sa.ext.toastShort

/**
 * 错误提示
 */
internal class UserSignErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        toastShort(e.message ?: "签到失败")
    }
}
