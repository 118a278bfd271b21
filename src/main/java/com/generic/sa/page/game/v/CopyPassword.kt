/*
 * Copies the stored login password to the clipboard; when none is stored, the asterisk default is
 * copied instead.
 */
package com.generic.sa.page.game.v

import com.blankj.utilcode.util.ClipboardUtils
import com.generic.sa.App
import com.generic.sa.data.consts.FastKey

/**
 * 复制密码
 */
internal object CopyPassword : () -> Unit {
    override fun invoke() {
        ClipboardUtils.copyText(App.kv.getString(FastKey.LOGIN_PASSWORD, "**********"))
    }
}
