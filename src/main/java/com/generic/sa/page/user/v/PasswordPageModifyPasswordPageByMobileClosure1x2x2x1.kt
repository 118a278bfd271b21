package com.generic.sa.page.user.v

import com.generic.sa.ext.toastShort

internal object PasswordPageModifyPasswordPageByMobileClosure1x2x2x1 : (Boolean, String) -> Unit {
    override fun invoke(r: Boolean, msg: String) {
        if (!r) {
            toastShort(msg = msg)
        }
    }
}
