/*
 * Provides two change-password pages that share one form and differ only in where the phone comes
 * from and in the result callback. ModifyPasswordPage passes an empty phone, so the form shows a
 * phone input. ModifyPasswordPageByMobile reads the account mobile from App.vm.userInfo and shows
 * it as fixed text. The form keeps phone, code and new password in remembered states, requests
 * codes through vm.sendMessageCode and labels that button from vm.codeDownState. It checks lengths
 * before vm.modifyPassword hands the outcome to the given callback.
 */
package com.generic.sa.page.user.v

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.generic.sa.App
import com.generic.sa.ext.toastShort
import com.generic.sa.page.user.m.mobile
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CenterBox
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.components.Input
import com.generic.sa.ui.components.RoundedBox
import com.generic.sa.ui.components.RoundedCornerButtonSolid
import com.generic.sa.ui.components.RoundedCornerGradientButton
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C8
import com.generic.sa.ui.theme.CF8
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/** 忘记密码, logged out: the phone typed, an SMS code sent to it and the new password; afterwards the user logs in. */
@Composable
fun ModifyPasswordPage(bs: BackStack<PageRoute>, vm: UserViewModel = viewModel()) =
    PasswordByCode(bs, vm, "", ModifyPasswordResult(vm, bs))

/** 修改密码 with an SMS code sent to the account's mobile; afterwards the user logs in again. */
@Composable
fun ModifyPasswordPageByMobile(bs: BackStack<PageRoute>, vm: UserViewModel = viewModel()) =
    PasswordByCode(bs, vm, mobile(App.vm.userInfo.value), ModifyPasswordByMobileResult(vm, bs))

/** The two pages' form: the account's mobile, or the phone typed when there is none. */
@Composable
private fun PasswordByCode(bs: BackStack<PageRoute>, vm: UserViewModel, accountPhone: String, done: (Boolean, String) -> Unit) {
    // codeDownState is collected so the code button relabels itself as the countdown changes. Any
    // value of zero or below shows the send label, so 0 or -1 shows it, while 42 shows the code
    // label with 42 seconds.
    val countdown = vm.codeDownState.collectAsState()
    // The phone state is seeded once from accountPhone. remember has no key, so a later change of
    // accountPhone on recomposition does not reach it.
    val phone = remember { mutableStateOf(accountPhone) }
    val code = remember { mutableStateOf("") }
    val pwd = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().background(WHITE)) {
        StatusBar()
        CommonTitleBar(title = "修改密码") { bs.pop() }
        Space(15)
        // An empty accountPhone is what turns the first row from fixed text into an editable
        // number field.
        if (accountPhone.isEmpty()) PasswordRow("手机号", phone.value, { phone.value = it }, "请输入手机号", false)
        else CustomText(text = "手机号  $accountPhone", paddingStart = 30)
        Space(15)
        Row(Modifier.fillMaxWidth().height(42.dp).padding(end = 15.dp)) {
            Column(Modifier.weight(1f)) {
                PasswordRow("验证码", code.value, remember { PasswordCodeSetter(code) }, "请输入验证码", false)
            }
            RoundedCornerButtonSolid(width = 96, height = 42, radius = 6,
                text = if (countdown.value <= 0) "获取验证码" else "验证码(${countdown.value}秒)") {
                // Sends whatever phone holds, which is the account mobile or the typed text. A
                // failed send is toasted through PasswordCodeSentResult.
                vm.sendMessageCode(phone.value, false, PasswordCodeSentResult)
            }
        }
        Space(15)
        PasswordRow("新密码", pwd.value, remember { NewPasswordSetter(pwd) }, "请输入6位以上新密码", true)
        Space(30)
        ConfirmButton {
            // The code needs at least 4 characters and the password at least 6. Code 1234 with
            // password abc12 fails on the password and only toasts, while 1234 with abc123
            // submits. The phone itself is not checked here.
            if (code.value.length < 4 || pwd.value.length < 6) toastShort("请输入验证码和6位以上的新密码")
            else vm.modifyPassword(code.value, phone.value, pwd.value, done)
        }
    }
}

@Composable
private fun PasswordRow(label: String, value: String, onValueChange: (String) -> Unit, placeholder: String, hidden: Boolean) {
    // Draws one labelled rounded field. The hidden flag switches both the keyboard type and the
    // masking: hidden rows get a password keyboard with masked text, and the others a number
    // keyboard with plain text.
    RoundedBox(Modifier.fillMaxWidth().padding(horizontal = 15.dp).height(42.dp), CF8, 6) {
        Row(Modifier.fillMaxHeight().padding(horizontal = 15.dp), verticalAlignment = Alignment.CenterVertically) {
            CustomText(label)
            Space(15)
            Input(
                value = value,
                onValueChange = onValueChange,
                singleLine = true,
                textStyle = LocalTextStyle.current.copy(color = C2, fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
                placeholder = placeholder,
                placeholderStyle = LocalTextStyle.current.copy(color = C8, fontSize = 12.sp),
                keyboardOptions = KeyboardOptions(keyboardType = if (hidden) KeyboardType.Password else KeyboardType.Number),
                visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
            )
        }
    }
}

@Composable
private fun ConfirmButton(action: () -> Unit) {
    // Centres a fixed 330 by 42 gradient button whose tap runs the given action.
    CenterBox(Modifier.fillMaxWidth().height(42.dp)) {
        RoundedCornerGradientButton(width = 330, height = 42, radius = 21, text = "确认修改", fontWeight = FontWeight.Bold, action = action)
    }
}
