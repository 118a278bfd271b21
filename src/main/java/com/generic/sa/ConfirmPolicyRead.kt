package com.generic.sa

class ConfirmPolicyRead(private val activity: PrivacyActivity) : () -> Unit {
    override fun invoke() {
        App.kv.putBoolean(if (PrivacyActivity.isPrivacy) "read_privacy" else "read_delete", true)
        activity.finish()
    }
}
