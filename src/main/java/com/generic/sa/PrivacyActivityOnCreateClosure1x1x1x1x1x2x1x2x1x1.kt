package com.generic.sa

class PrivacyActivityOnCreateClosure1x1x1x1x1x2x1x2x1x1(private val activity: PrivacyActivity) : () -> Unit {
    override fun invoke() {
        App.kv.putBoolean(if (PrivacyActivity.isPrivacy) "read_privacy" else "read_delete", true)
        activity.finish()
    }
}
