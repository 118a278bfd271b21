package com.generic.sa.page.user.vm

import com.blankj.utilcode.util.ToastUtils

internal class UserViewModelRegisterClosure2 : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showShort("注册失败,${e.message}")
    }
}
