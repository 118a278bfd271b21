package com.generic.sa.page.game.v

import com.blankj.utilcode.util.ClipboardUtils
import com.generic.sa.App

/**
 * 复制密码
 */
internal object CopyPassword : () -> Unit {
    override fun invoke() {
        ClipboardUtils.copyText(App.kv.getString("login_password", "**********"))
    }
}
