/*
 * Serves one button for both login and logout. When isLogin accepts the current account it calls
 * vm.unLogin; otherwise it pushes the login page. The account state is read at tap time, not at
 * construction.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.State
import com.generic.sa.page.user.m.Account
import com.generic.sa.page.user.m.isLogin
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class LoginOrLogoutAction(
    private val vm: UserViewModel,
    private val bs: BackStack<PageRoute>,
    private val account: State<Account?>,
) : () -> Unit {
    override fun invoke() {
        if (isLogin(account.value)) {
            vm.unLogin()
        } else {
            bs.push(PageRoute.Login)
        }
    }
}
