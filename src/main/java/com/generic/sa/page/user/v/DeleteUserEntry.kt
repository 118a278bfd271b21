/*
 * Opens the account deletion page by pushing PageRoute.DeleteUser onto the back stack, above the
 * current page.
 */
package com.generic.sa.page.user.v

import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class DeleteUserEntry(
    private val bs: BackStack<PageRoute>,
) : () -> Unit {
    override fun invoke() {
        bs.push(PageRoute.DeleteUser)
    }
}
