package com.generic.sa

class PrivacyActivityOnCreateClosure1x1x1x1x1x1x1(private val activity: PrivacyActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
