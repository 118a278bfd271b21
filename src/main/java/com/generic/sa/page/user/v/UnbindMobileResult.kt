/*
 * Handles an unbind-mobile result: on success it clears the mobile in the shared user info,
 * persists the login and pops the page; on failure it toasts msg.
 */
package com.generic.sa.page.user.v

import com.generic.sa.App
import com.generic.sa.ext.toastShort
import com.generic.sa.page.user.m.saveLogin
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class UnbindMobileResult(
    private val bs: BackStack<PageRoute>
):(Boolean,String)->Unit
{
    override fun invoke(success: Boolean, msg: String) {
        if(success){
            // Clears mobile to an empty string rather than null.
            App.vm.userInfo.value = App.vm.userInfo.value?.copy(mobile = "")
            saveLogin()
            bs.pop()
        }else{
            toastShort(msg)
        }
    }
}
