/*
 * Copies the current account's username to the clipboard, or an empty string when there is no
 * account or username.
 */
package com.generic.sa.page.game.v

import com.blankj.utilcode.util.ClipboardUtils
import com.generic.sa.App

/**
 * 复制用户名
 */
internal object CopyUsername : () -> Unit {
    override fun invoke() {
        val username = App.vm.account.value?.username
        ClipboardUtils.copyText(username.orEmpty())
    }
}
