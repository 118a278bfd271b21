/*
 * Builds the account-deletion screen: a status bar, then a title bar whose click pops the back
 * stack, then a padded lazy list holding one item built by DeleteUserAccountContent. The screen
 * owns the checkbox and password states and passes them down with the view model and stack. On
 * every composition it also writes false to the READ_DELETE key in App.kv.
 */
package com.generic.sa.page.user.v

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.App
import com.generic.sa.data.consts.FastKey
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.StatusBar
import com.github.zsoltk.compose.router.BackStack

@Preview
@Composable
fun Delete() {
    DeleteUserAccount()
}


@Composable
fun DeleteUserAccount(
    stack: BackStack<PageRoute>? = null,
    model: UserViewModel = viewModel()
) {

    // Checkbox state, starting unticked; remember keeps it across recompositions.
    val cbState: MutableState<Boolean> = remember { mutableStateOf(false) }

    // The agreement has to be read again every time this page is shown
    App.kv.putBoolean(FastKey.READ_DELETE, false)
    // Password text, empty until set through setPassword.
    val pwdStatus: MutableState<String> = remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize()) {
        StatusBar()
        CommonTitleBar(title = "注销账户", click = { stack?.pop() })
        LazyColumn(modifier = Modifier.padding(horizontal = 10.dp)) {
            // The same state objects are handed down, so the content's writes are seen by this
            // screen.
            item(content = DeleteUserAccountContent(pwdStatus, cbState, model, stack!!))
        }
    }
}

/**
 * These accessors read and write value directly, so any composable reading them recomposes when
 * they change.
 */
internal fun MutableState<Boolean>.isAgreed() = this.value

internal fun MutableState<Boolean>.setAgreed(status: Boolean) {
    this.value = status
}

internal val MutableState<String>.password get() = this.value

internal fun MutableState<String>.setPassword(value: String) {
    this.value = value
}
