/*
 * Routes the change-password entry. A logged-out user goes to the login page, and a logged-in user
 * with a bound mobile goes to the mobile-code password page. A logged-in user whose mobile is
 * empty only gets a toast. Both checks read App.vm at tap time.
 */
package com.generic.sa.page.user.v

import com.generic.sa.App
import com.generic.sa.ext.toastShort
import com.generic.sa.page.user.m.isLogin
import com.generic.sa.page.user.m.mobile
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class ModifyPasswordEntry(
    private val bs: BackStack<PageRoute>,
) : () -> Unit {
    override fun invoke() {
        if (isLogin(App.vm.account.value)) {
            if (mobile(App.vm.userInfo.value).isNotEmpty()) {
                bs.push(PageRoute.ModifyPasswordByMobile)
            } else {
                "未绑定手机,暂时不支持修改密码".toastShort()
            }
        } else {
            bs.push(PageRoute.Login)
        }
    }
}
