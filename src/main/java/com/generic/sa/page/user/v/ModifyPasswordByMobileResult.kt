/*
 * Handles the result of changing the password with the account's mobile. On success it calls
 * forgetLoginPassword and vm.unLogin, then replaces the top page with the login page rather than
 * pushing it. On failure it toasts the server message.
 */
package com.generic.sa.page.user.v

import com.generic.sa.ext.toastShort
import com.generic.sa.page.user.m.forgetLoginPassword
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

/**
 * 手机号修改密码
 */
internal class ModifyPasswordByMobileResult(private val vm: UserViewModel, private val bs: BackStack<PageRoute>) : (Boolean, String) -> Unit {
    override fun invoke(r: Boolean, msg: String) {
        if (r) {//密码修改成功后，强制用户重新登录
            forgetLoginPassword()
            vm.unLogin()
            bs.replace(PageRoute.Login)
        }else{
            toastShort(msg)
        }
    }
}
