/*
 * Reports a failed bind-code send by toasting its message; a successful send does nothing here.
 */
package com.generic.sa.page.user.v

import com.generic.sa.ext.toastShort

internal object BindCodeSentResult:(Boolean,String)->Unit
{
    override fun invoke(success: Boolean, msg: String) {
        if(!success){
            toastShort(msg)
        }
    }

}
