/*
 * Handles a bind-mobile result: on success it stores the entered phone in the shared user info,
 * persists it and pops the page; on failure it toasts msg.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState
import com.generic.sa.App
import com.generic.sa.ext.toastShort
import com.generic.sa.page.user.m.saveLogin
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class BindMobileResult(
    private val phone:MutableState<String>, private val bs: BackStack<PageRoute>
):(Boolean,String)->Unit
{
    override fun invoke(success: Boolean, msg: String) {
        if(success){
            // A null userInfo stays null, because copy only runs on a non-null value.
            App.vm.userInfo.value = App.vm.userInfo.value?.copy(mobile = phone.value)
            saveLogin()
            bs.pop()
        }else{
            toastShort(msg)
        }
    }
}
