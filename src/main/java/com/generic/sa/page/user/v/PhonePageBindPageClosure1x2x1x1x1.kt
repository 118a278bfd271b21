package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableState

internal class PhonePageBindPageClosure1x2x1x1x1(private val phone:MutableState<String>):(String)->Unit
{
    override fun invoke(value: String) {
        phone.value = value
    }

}
