/*
 * Handles a destroy result as a (Boolean, String) function: it always shows the message as a
 * toast, and on success it runs deleteAccount and then pops the stack if one was given.
 */
package com.generic.sa.page.user.v

import com.generic.sa.ext.showToast
import com.generic.sa.page.user.m.deleteAccount
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class DestroyResultHandler(private val stack: BackStack<PageRoute>?) :
    (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        showToast(msg)
        if (success) {
            deleteAccount()
            stack?.pop()
        }
    }
}
