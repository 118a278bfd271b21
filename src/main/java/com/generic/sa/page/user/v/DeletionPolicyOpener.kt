/*
 * Opens the deletion policy by calling PrivacyActivity.jumpPolicy with MainActivity.activity and
 * true.
 */
package com.generic.sa.page.user.v

import com.generic.sa.MainActivity
import com.generic.sa.PrivacyActivity

internal object DeletionPolicyOpener : () -> Unit {
    override fun invoke() {
        PrivacyActivity.jumpPolicy(MainActivity.activity, true)
    }
}
