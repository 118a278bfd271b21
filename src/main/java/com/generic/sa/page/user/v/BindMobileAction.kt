/*
 * Submits the typed phone and code to UserViewModel.bindMobile, passing a BindMobileResult built
 * from the same phone state and back stack.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class BindMobileAction(
    private val phone:MutableState<String>,
    private val code: MutableState<String>,
    private val vm: UserViewModel,
    private val bs: BackStack<PageRoute>,
):()->Unit
{
    override fun invoke() {
        // Only submit an 11-digit phone number with a code of at least 4 characters
        if(phone.value.isNotEmpty() && phone.value.length == 11 && code.value.isNotEmpty() && code.value.length >= 4){
            vm.bindMobile(phone.value,code.value,BindMobileResult(phone,bs))
        }
    }

}
