/*
 * Sends the unbind request for the account's current mobile, read from App.vm.userInfo at tap
 * time, together with the typed code. UnbindMobileResult receives the outcome along with the back
 * stack.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState
import com.generic.sa.App
import com.generic.sa.page.user.m.mobile
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class UnbindMobileAction(
    private val code: MutableState<String>,
    private val vm: UserViewModel,
    private val bs: BackStack<PageRoute>
):()->Unit
{
    override fun invoke() {
        val phone = mobile(App.vm.userInfo.value)
        // Only submit an 11-digit phone number with a code of at least 4 characters
        if(phone.isNotEmpty() && phone.length == 11  && code.value.isNotEmpty() && code.value.length >= 4){
            vm.unBindMobile(phone, code.value,UnbindMobileResult(bs))
        }
    }

}
