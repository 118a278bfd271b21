package com.generic.sa.page.user.v

import com.generic.sa.MainActivity
import com.generic.sa.PrivacyActivity

internal object DeleteUserAccountDeleteUserAccountClosure1x2x1x2x2 : () -> Unit {
    override fun invoke() {
        PrivacyActivity.jumpPolicy(MainActivity.activity, true)
    }
}
