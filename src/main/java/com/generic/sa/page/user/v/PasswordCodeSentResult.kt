/*
 * Toasts the message when sending a password SMS code fails; a successful send is silent.
 */
package com.generic.sa.page.user.v

import com.generic.sa.ext.toastShort

internal object PasswordCodeSentResult : (Boolean, String) -> Unit {
    override fun invoke(r: Boolean, msg: String) {
        if (!r) {
            toastShort(msg = msg)
        }
    }
}
