/*
 * On a successful result it pops the current page if a back stack was given. Failures, and their
 * message, are ignored.
 */
package com.generic.sa.page.user.v

import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class RealSignResult(private val bs: BackStack<PageRoute>?) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        if (success) {
            bs?.pop()
        }
    }
}
