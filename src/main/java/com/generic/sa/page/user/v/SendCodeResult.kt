/*
 * Handles a send-code result by toasting and, on success only, arming the codeDownTime countdown.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState
import com.generic.sa.ext.toastShort

internal class SendCodeResult(private val codeDownTime:MutableState<Int>): (Boolean,String)->Unit
{
    override fun invoke(success: Boolean, msg: String) {
        if(success){
            // On success, msg is shown as the destination after the fixed prompt.
            toastShort("已发送验证码到"+msg)
            // Start the 60 second resend countdown
            codeDownTime.value = 60
        }else{
            toastShort("发送失败 : $msg","发送失败")
        }
    }

}
