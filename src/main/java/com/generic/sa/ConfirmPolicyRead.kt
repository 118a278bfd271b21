/*
 * Marks the shown policy as read in App.kv (privacy or deletion key, by
 * PrivacyActivity.isPrivacy), then finishes the activity.
 */
package com.generic.sa

import com.generic.sa.data.consts.FastKey
class ConfirmPolicyRead(private val activity: PrivacyActivity) : () -> Unit {
    override fun invoke() {
        App.kv.putBoolean(if (PrivacyActivity.isPrivacy) FastKey.READ_PRIVACY else FastKey.READ_DELETE, true)
        activity.finish()
    }
}
