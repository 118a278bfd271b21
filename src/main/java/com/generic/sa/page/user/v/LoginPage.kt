/*
 * Renders a login screen with username and password fields, an agreement checkbox, links to the
 * agreements, registration and password reset, and passes the entered credentials to UserViewModel
 * when submitted. The fields start with values read from App.kv, and the composable watches
 * App.vm.account so that it leaves the page once that account reports being logged in. Navigation
 * works in two modes: with a BackStack it pushes and pops PageRoute entries, and without one it
 * writes codes into App.vm.lceState or opens PrivacyActivity. The top-level login function applies
 * a stored privacy-consent flag and a non-empty check before calling the view model.
 */
package com.generic.sa.page.user.v

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.ToastUtils
import com.generic.sa.App
import com.generic.sa.MainActivity
import com.generic.sa.PrivacyActivity
import com.generic.sa.R
import com.generic.sa.data.consts.FastKey
import com.generic.sa.ext.centerHorizontalInParent
import com.generic.sa.ext.logE
import com.generic.sa.ext.showToast
import com.generic.sa.page.user.m.isLogin
import com.generic.sa.page.user.m.saveLoginInfo
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.InputRow
import com.generic.sa.ui.components.LRTitle
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.C277
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.TextOrange
import com.github.zsoltk.compose.router.BackStack

@Composable
fun LoginPage(
    stack: BackStack<PageRoute>? = null,
    model: UserViewModel = viewModel(),
) {
    // Both fields are filled once from App.kv when the page enters composition, defaulting to
    // empty strings; remember keeps later edits across recompositions instead of reloading them
    // from storage.
    val usernameState = remember { mutableStateOf(App.kv.getString(FastKey.LOGIN_USERNAME, "")) }
    val passwordState = remember { mutableStateOf(App.kv.getString(FastKey.LOGIN_PASSWORD, "")) }
    // showPasswordState and cb both start false each time the page is entered, so the password is
    // masked and the agreement box is unticked until the user changes them.
    var showPasswordState by remember { mutableStateOf(false) }
    var cb by remember { mutableStateOf(false) }
    // Collecting account as state makes this composable recompose whenever App.vm.account emits,
    // which is how the logged-in check below gets rechecked.
    val currentUser by App.vm.account.collectAsState()

    // When the collected account reports isLogin(), the page draws nothing. It resets lceState to
    // 0, pops the back stack if one was given, and returns early.
    if (currentUser.isLogin()) {
        logE("登录成功")
        App.vm.lceState.value = 0
        stack?.pop()
        return
    }

    Column(
        modifier = Modifier.background(WHITE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        // The title bar gets a back handler only when a BackStack exists; with a null stack it
        // receives null for click.
        CommonTitleBar(
            "",
            click = if (stack != null) {
                { stack.pop() }
            } else {
                null
            }
        )
        Space(50)
        Box(
            modifier = Modifier.padding(start = 19.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            LRTitle(text = "登录")
        }

        Space(30)
        InputRow(
            state = usernameState,
            icon = R.mipmap.ic_login_user_name,
            placeHolder = "请输入手机号"
        )
        HLine(padding = 19)
        // This is recomputed on every recomposition from showPasswordState. For example, with the
        // flag false, a typed "abc" is displayed as "***".
        val passwordTransformation = if (showPasswordState) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation('*')
        }

        // rightClick flips showPasswordState, which swaps both the visual transformation above and
        // the right-hand icon on the next recomposition.
        InputRow(
            state = passwordState,
            icon = R.mipmap.ic_login_password,
            placeHolder = "请输入密码",
            visualTransformation = passwordTransformation,
            rightIcon = if (showPasswordState) R.mipmap.play_password_show else R.mipmap.play_password_hidden,
            rightClick = {
                showPasswordState = !showPasswordState
            }
        )

        HLine(padding = 19)

        Space(40)
        Row(
            modifier = Modifier
                .padding(horizontal = 9.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically, //Vertically the Y axis
        ) {
            Checkbox(
                checked = cb,
                onCheckedChange = {
                    cb = it
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = C277,
                    uncheckedColor = C9
                )
            )
            Text(
                text = "登录即同意",
                color = C6,
                fontSize = 12.sp,
            )
            Text(
                text = "《用户协议》",
                modifier = Modifier
                    .clickable {
                        // With a stack the agreement page is pushed as a route. Without one, the
                        // current lceState is copied into lceFrom before lceState is set to -4.
                        if (stack != null) {
                            stack.push(PageRoute.UserProtocol)
                        } else {
                            App.vm.lceFrom = App.vm.lceState.value
                            App.vm.lceState.value = -4
                        }
                    },
                color = TextOrange,
                fontSize = 14.sp,
            )
            Text(
                text = "和", color = C6, fontSize = 12.sp,
            )
            Text(
                text = "《隐私协议》",
                modifier = Modifier
                    .clickable {
                        // Without a stack, the privacy page is opened by calling
                        // PrivacyActivity.jumpPrivacy with MainActivity.activity instead of
                        // through the router.
                        if (stack != null) {
                            stack.push(PageRoute.PrivacyProtocol)
                        } else {
                            PrivacyActivity.jumpPrivacy(
                                MainActivity.activity
                            )
                        }
                    },
                color = TextOrange,
                fontSize = 14.sp,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 19.dp)
                .background(C277, RoundedCornerShape(24.dp))
                .clickable {
                    // Submission is gated on the checkbox. When it is unticked, only a toast is
                    // shown and login is never called.
                    if (cb) {
                        login(model, usernameState.value, passwordState.value)
                    } else {
                        "请先阅读并勾选隐私政策和用户服务协议.".showToast()
                    }
                }, contentAlignment = Alignment.TopStart
        ) {
            CenterText(text = "立即登录", color = Color.White, fontSize = 16)
        }

        Row(
            modifier = Modifier
                .centerHorizontalInParent()
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically, //Vertically the Y axis
        ) {
            Text(
                text = "快速注册",
                modifier = Modifier
                    .clickable {
                        // Without a stack, registration is reached by setting lceState to -5, and
                        // lceFrom is not updated here.
                        if (stack != null) {
                            stack.push(PageRoute.Register)
                        } else {
                            App.vm.lceState.value = -5
                        }
                    }
                    .padding(10.dp),
                color = C6,
                fontSize = 12.sp,
            )
            // The divider and the forgot-password link are only composed when a BackStack exists,
            // so without one the row shows the registration link alone.
            if (stack != null) {
                Space(30)
                Box(
                    Modifier
                        .width(1.dp)
                        .height(12.dp)
                        .background(C9, RectangleShape) //底色
                )
                Space(30)
                Text(
                    text = "忘记密码",
                    modifier = Modifier
                        .clickable {
                            if (stack != null) {
                                stack.push(PageRoute.ModifyPassword)
                            }
                        }
                        .padding(10.dp),
                    color = C6,
                    fontSize = 12.sp,
                )
            }
        }
        // This Box takes the remaining space so the column's white background reaches the bottom
        // of the screen.
        Box(Modifier.fillMaxSize())
    }
}

/**
 * 登录
 * @param username 用户名
 * @param password 密码
 */
fun login(
    vm: UserViewModel, username: String, password: String
) {
    // Two checks run in order. First, the INIT_ALERT_PRIVACY flag must be true in App.kv, and it
    // defaults to false, so if it was never stored every attempt ends in the consent toast.
    // Second, both strings must be non-empty.
    if (App.kv.getBoolean(FastKey.INIT_ALERT_PRIVACY, false)) {
        // isNotEmpty only rejects zero-length input. For example, username "a" with password ""
        // shows the error toast, but a password of a single space passes through.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            // saveLoginInfo runs before vm.login, so the credentials are handed to it whatever
            // result the request later has.
            saveLoginInfo(username, password)
            vm.login(username, password)
        } else {
            ToastUtils.showShort("用户名或密码不正确")
        }
    } else {
        ToastUtils.showShort("由于您未同意 我们的隐私协议政策 ,您将无法使用我们的用户功能.")
    }
}
