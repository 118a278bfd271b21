/*
 * Writes each typed unbind code into the wrapped code state.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

internal class UnbindCodeSetter(private val code:MutableState<String>):(String)->Unit
{
    override fun invoke(value: String) {
        code.value = value
    }

}
