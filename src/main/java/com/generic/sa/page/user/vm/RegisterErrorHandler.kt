/*
 * Toasts a fixed prefix plus the message; a null message appears as "null".
 */
package com.generic.sa.page.user.vm

import com.blankj.utilcode.util.ToastUtils

internal class RegisterErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showShort("注册失败,${e.message}")
    }
}
