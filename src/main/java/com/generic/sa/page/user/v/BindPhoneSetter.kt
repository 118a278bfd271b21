/*
 * Stores each edit of the phone field into the wrapped phone state.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

internal class BindPhoneSetter(private val phone:MutableState<String>):(String)->Unit
{
    override fun invoke(value: String) {
        phone.value = value
    }

}
