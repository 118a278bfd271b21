package com.generic.sa.page.user.v

import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class SignerPageSignerPageClosure1x2x5x1(private val bs: BackStack<PageRoute>?) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        if (success) {
            bs?.pop()
        }
    }
}
