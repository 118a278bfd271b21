/*
 * Toasts the same prefix as the login handler; a null message appears as "null".
 */
package com.generic.sa.page.user.vm

import com.blankj.utilcode.util.ToastUtils

internal class TestErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showShort("登录失败,${e.message}")
    }
}
