/*
 * Holds app-wide UI state as mutable flows: a numeric state code, user info, account and a status
 * bar color.
 */
package com.generic.sa.data.viewmodel

import androidx.compose.ui.graphics.Color
import com.generic.sa.page.user.m.Account
import com.generic.sa.page.user.m.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow

class GlobalViewModel: BaseViewModel() {


    /**
     * Starts at 1; BaseViewModel.launch writes -2 to App.vm.lceState on "no_idcard".
     */
    var lceState: MutableStateFlow<Int>  = MutableStateFlow(1)
    /** The state a policy overlay (-3, -4) returns to. */
    var lceFrom = 0
    /**
     * Starts transparent and is written only through updateColor.
     */
    private val statusBarColor: MutableStateFlow<Color> = MutableStateFlow(Color.Transparent)
    val userInfo: MutableStateFlow<UserInfo?> = MutableStateFlow(null)
    var account: MutableStateFlow<Account?> = MutableStateFlow(null)


    fun updateColor(color: Color){
        statusBarColor.value = color
    }
}
