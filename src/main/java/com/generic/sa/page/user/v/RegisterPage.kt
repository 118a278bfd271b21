/*
 * Phone registration screen that collects a phone number, a verification code and a password, and
 * passes them to register(), which validates them and calls UserViewModel.register. The page
 * watches the shared App.vm.account flow and leaves itself once an account appears. Navigation has
 * two paths: with a BackStack it pushes and pops routes, and without one it writes codes into
 * App.vm.lceState for the host to act on. A codeDownTime value and a LaunchedEffect run the
 * send-code countdown together, with -1 marking the idle state.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.generic.sa.ext.logE
import com.generic.sa.ext.showToast
import com.generic.sa.page.user.m.saveLoginInfo
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.InputRow
import com.generic.sa.ui.components.LRTitle
import com.generic.sa.ui.components.RoundedCornerButtonStroke
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.C277
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.TextOrange
import com.github.zsoltk.compose.router.BackStack
import kotlinx.coroutines.delay

/**
 * Phone registration page; leaves the page as soon as an account is logged in.
 */
@Composable
fun RegisterPage(stack: BackStack<PageRoute>? = null, model: UserViewModel = viewModel()) {
    // These states are remembered only while the page stays in composition, so leaving and
    // returning clears every field and unticks the agreement box.
    val usernameState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val codeState = remember { mutableStateOf("") }
    val showPasswordState = remember { mutableStateOf(false) }
    // The send-code button gets an action only while this is -1, and the countdown effect below
    // stops once it reaches -1.
    val codeDownTime = remember { mutableStateOf(-1) }
    // 默认未同意隐私政策
    val agreeState = remember { mutableStateOf(false) }

    // Any change in the account flow recomposes the page, so a successful login is seen here
    // rather than through a callback.
    val account by App.vm.account.collectAsState()
    // Once an account exists, the page draws nothing, sets lceState to 0 and pops when a stack is
    // present; the early return also skips the countdown effect.
    if (account != null) {
        logE("登录成功")
        App.vm.lceState.value = 0
        stack?.pop()
        return
    }
    Column(
        modifier = Modifier
            .background(WHITE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        // With no stack to pop, back is reported to the host by setting lceState to -1.
        CommonTitleBar("", click = {
            if (stack !=null){
                stack.pop()
            }else{
                App.vm.lceState.value = -1
            }
        })
        Space(50)
        Box(
            modifier = Modifier
                .padding(start = 19.dp),
            contentAlignment = Alignment.TopStart
        ) {
            LRTitle(text = "手机快速注册")
        }
        Space(30)
        InputRow(
            state = usernameState,
            icon = R.mipmap.ic_login_mobile,
            placeHolder = "请输入手机号"
        )
        HLine(19)
        // While counting, the button widens from 84 to 108 to fit the suffix, so 60 shows
        // "获取验证码(60)" at width 108 with no action. At 0 the suffix and extra width are gone, but
        // the colour stays C6 and the action stays null until the next tick reaches -1.
        InputRow(
            state = codeState,
            icon = R.mipmap.ic_login_shield,
            placeHolder = "请输入验证码",
            rightBox = {
                RoundedCornerButtonStroke(
                    width = if (codeDownTime.value > 0) 108 else 84,
                    height = 32,
                    16,
                    text = "获取验证码" + if (codeDownTime.value > 0) "(${codeDownTime.value})" else "",
                    fontColor = if (codeDownTime.value == -1) C277 else C6,
                    action = if (codeDownTime.value == -1) RegisterSendCodeAction(
                        usernameState,
                        model,
                        codeDownTime
                    ) else null
                )
            },
            rightClick = {
                showPasswordState.value = !showPasswordState.value
            }
        )

        HLine(19)
        // The password is masked with '*' unless showPasswordState is true, and the right icon
        // follows the same flag.
        InputRow(
            state = passwordState,
            icon = R.mipmap.ic_login_password,
            placeHolder = "请输入密码",
            visualTransformation = if (!showPasswordState.value) PasswordVisualTransformation('*') else VisualTransformation.None,
            rightIcon = if (showPasswordState.value) R.mipmap.play_password_show else R.mipmap.play_password_hidden,
            rightClick = {
                showPasswordState.value = !showPasswordState.value
            },
        )
        HLine(19)
        Space(40)

        // Two gates apply: this local checkbox must be ticked, and register() then also checks the
        // stored privacy flag.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 19.dp)
                .background(C277, RoundedCornerShape(24.dp))
                .clickable(onClick = {
                    if (agreeState.value) register(
                        model,
                        usernameState.value,
                        passwordState.value,
                        codeState.value
                    ) else "请先阅读并勾选隐私政策和用户服务协议.".showToast()
                }),
            contentAlignment = Alignment.TopStart
        ){
            CenterText(text = "立即注册", color = Color.White, fontSize = 16)
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 9.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The agreement is held only in the remembered agreeState and is not saved anywhere.
            Checkbox(
                checked = agreeState.value, onCheckedChange = {
                    agreeState.value = it
                }, colors = CheckboxDefaults.colors(
                    checkedColor = C277,
                    uncheckedColor = C9
                )
            )
            // 注册即同意
            Text(text = "注册即同意", color = C6, fontSize = 12.sp)
            Text(
                text = "《用户协议》",
                color = TextOrange,
                fontSize = 14.sp,
                modifier = Modifier.clickable {
                    // Without a stack, the current lceState is saved in lceFrom before it is set
                    // to -4, so the host can return to where it was.
                    if (stack !=null){
                        stack.push(PageRoute.UserProtocol)
                    }else{
                        App.vm.lceFrom = App.vm.lceState.value
                        App.vm.lceState.value = -4
                    }
                }
            )
            // 和
            Text(text = "和", color = C6, fontSize = 12.sp)
            Text(
                text = "《隐私协议》",
                color = TextOrange,
                fontSize = 14.sp,
                modifier = Modifier.clickable {
                    if (stack !=null){
                        stack.push(PageRoute.PrivacyProtocol)
                    }else{
                        // Without a stack, the privacy text opens in PrivacyActivity, started from
                        // MainActivity.activity.
                        PrivacyActivity.jumpPrivacy(MainActivity.activity)
                    }
                }
            )
        }

        // This filler takes up the rest of the column below the agreement row.
        Box(
            modifier = Modifier
                .fillMaxSize()
        )
    }

    // Verification code countdown, one step per second until it reaches -1
    LaunchedEffect(key1 = codeDownTime.value) {
        // Because the effect is keyed on the value, each decrement restarts it. Starting from 3 it
        // runs 3, 2, 1, 0, -1 at one-second steps and then does nothing more.
        if (codeDownTime.value != -1){
            delay(1000)
            codeDownTime.value = codeDownTime.value - 1
        }
    }
}

/**
 * Checks run in a fixed order: the stored privacy flag, then non-empty username and password, then
 * a non-empty code. Only when all pass are the credentials saved through saveLoginInfo, and this
 * happens before vm.register is called. An empty code shows the incorrect-code message, since
 * nothing else is checked here.
 */
fun register(vm: UserViewModel, username: String, password: String, code: String) {
    // The flag defaults to false, so a missing key blocks registration the same way as a refusal.
    if (App.kv.getBoolean(FastKey.INIT_ALERT_PRIVACY, false)) {
        if (username.isNotEmpty() && password.isNotEmpty()) {
            if (code.isNotEmpty()) {
                saveLoginInfo(username, password)
                vm.register(username, password, code)
            } else {
                ToastUtils.showShort("验证码不正确")
            }
        } else {
            ToastUtils.showShort("用户名或密码不正确")
        }
    } else {
        ToastUtils.showShort("由于您未同意 我们的隐私协议政策 ,您将无法使用我们的用户功能.")
    }
}
