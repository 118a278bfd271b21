/*
 * Decides whether the deletion checkbox may become ticked. A tick is accepted only once
 * FastKey.READ_DELETE is true in App.kv, which defaults to false when unset. Unticking is always
 * accepted.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

import com.generic.sa.App
import com.generic.sa.data.consts.FastKey
import com.generic.sa.ext.showToast

internal class DeletionAgreementToggle(private val cbState: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        if (agreed) {
            if (App.kv.getBoolean(FastKey.READ_DELETE, false)) {
                cbState.setAgreed(agreed)
            } else {
                // The state is left unchanged here, so the box stays unticked.
                showToast("请先阅读《注销协议》")
            }
        } else {
            cbState.setAgreed(false)
        }
    }
}
