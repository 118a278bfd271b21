/*
 * Checks the typed username as a phone number before asking vm.sendMessageCode for a code;
 * otherwise it toasts a request for a valid number.
 */
package com.generic.sa.page.user.v

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import com.generic.sa.ext.toastShort
import com.generic.sa.page.user.vm.UserViewModel

internal class RegisterSendCodeAction(
    private val usernameState:MutableState<String>,
    private val vm: UserViewModel,
    private val codeDownTime:MutableState<Int>
):()->Unit
{
    override fun invoke() {
        val username = usernameState.value
        // The number must be 11 digits starting with 1: 12345678901 passes, while 2345678901 and
        // 1234567890a fail.
        if(username.length == 11 && username.startsWith("1") && TextUtils.isDigitsOnly(username)){
            val onResult = SendCodeResult(codeDownTime)
            // SendCodeResult receives codeDownTime, then the username on success or the server
            // message on failure.
            vm.sendMessageCode(username) { success, msg -> onResult(success, if (success) username else msg) }
        }else{
            toastShort("请输入正确的手机号")
        }
    }

}
