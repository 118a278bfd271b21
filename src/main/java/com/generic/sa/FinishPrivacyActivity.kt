/*
 * Title-bar click action that just finishes the given privacy activity.
 */
package com.generic.sa

class FinishPrivacyActivity(private val activity: PrivacyActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
