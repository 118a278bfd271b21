/*
 * Two Compose screens, one to bind a phone number to the account and one to unbind it. Each screen
 * collects the view model's countdown flow to label its code button and keeps typed text in
 * remembered state. Pressing the code button calls vm.sendMessageCode once the number is 11
 * characters long. The confirm button receives the state holders, the view model and the back
 * stack, so it reads the current input when it runs. The title bar's back action pops the back
 * stack.
 */
package com.generic.sa.page.user.v

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.generic.sa.App
import com.generic.sa.page.user.m.mobile
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CenterBox
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.components.EditField
import com.generic.sa.ui.components.Input
import com.generic.sa.ui.components.RoundedBox
import com.generic.sa.ui.components.RoundedCornerButtonSolid
import com.generic.sa.ui.components.RoundedCornerGradientButton
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C8
import com.generic.sa.ui.theme.CF8
import com.generic.sa.ui.theme.TextRed
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

@Composable
fun BindPage(bs: BackStack<PageRoute>, vm: UserViewModel = viewModel()) {
    // Collected as Compose State, so each tick of codeDownState recomposes the code button label
    // further down.
    val countdown: State<Int> = vm.codeDownState.collectAsState()
    // remember keeps the typed number across recompositions, but it starts again from "" when the
    // page leaves composition and is shown again.
    val phone = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    Column(
        Modifier
            .fillMaxSize()
            .background(WHITE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        CommonTitleBar(
            title = "绑定手机"
        ) {
            // Pops this page off the router back stack, returning to the screen that pushed it.
            bs.pop()
        }
        Space(15)
        RoundedBox(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .height(42.dp), CF8, 6
        ) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomText(
                    "手机号",
                )
                Space(15)
                // This field has no maxLength, so only the 11-character check on the code button
                // limits what gets sent.
                Input(
                    value = phone.value,
                    onValueChange = remember { BindPhoneSetter(phone) },
                    singleLine = true,
                    textStyle = LocalTextStyle.current.copy(
                        color = C2,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    ),
                    placeholder = "请输入手机号",
                    placeholderStyle = LocalTextStyle.current.copy(
                        color = C8,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                )
                Space(15)
            }
        }

        Space(15)

        Row(
            Modifier
                .fillMaxWidth()
                .height(42.dp)
                .padding(horizontal = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the input box whatever width is left in the row after the 22 spacer
            // and the 96-wide button.
            RoundedBox(
                Modifier
                    .weight(1f)
                    .fillMaxHeight(), CF8, 6
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomText(
                        "验证码",
                    )
                    Space(15)
                    // Uses the phone keyboard type for the code as well; the unbind screen uses
                    // KeyboardType.Number with a 6-character limit.
                    Input(
                        value = code.value,
                        onValueChange = remember { BindCodeSetter(code) },
                        singleLine = true,
                        textStyle = LocalTextStyle.current.copy(
                            color = C2,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        ),
                        placeholder = "请输入验证码",
                        placeholderStyle = LocalTextStyle.current.copy(
                            color = C8,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                    )
                    Space(15)
                }
            }
            Space(22)
            // The label depends only on the countdown: 0 or less shows the request text, while a
            // value of 42 shows 验证码(42秒). The click handler below does not read the countdown.
            RoundedCornerButtonSolid(
                width = 96,
                height = 42,
                radius = 6,
                text = if (countdown.value <= 0) {
                    "获取验证码"
                } else {
                    "验证码(${countdown.value}秒)"
                }
            ) {
                // Only request a code for an 11-digit number
                if (phone.value.isNotEmpty() && phone.value.length == 11) {
                    // Passes true here, while the unbind screen passes false with the same call.
                    // BindCodeSentResult is handed in as the callback object for the result of
                    // this request.
                    vm.sendMessageCode(phone.value, true, BindCodeSentResult)
                }
            }
        }

        Space(30)

        CenterBox(
            Modifier
                .fillMaxWidth()
                .height(42.dp),
        ) {
            RoundedCornerGradientButton(
                width = 330,
                height = 42,
                radius = 21,
                text = "确认绑定",
                color1 = Color(0xFFFFB028),
                color2 = Color(0xFFFF8000),
                fontWeight = FontWeight.Bold,
                action = BindMobileAction(phone, code, vm, bs)
            )
        }
    }
}

@Composable
fun UnBindPage(bs: BackStack<PageRoute>, vm: UserViewModel = viewModel()) {
    // Same countdown source as the bind screen, rendered into this page's own code button.
    val countdown: State<Int> = vm.codeDownState.collectAsState()
    // Only the code is entered here. The number to unbind comes from the user info, not from a
    // text field.
    val code = remember { mutableStateOf("") }
    Column(
        Modifier
            .fillMaxSize()
            .background(WHITE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        CommonTitleBar(
            title = "解绑手机"
        ) {
            bs.pop()
        }

        Space(15)

        // maxLines = 2 caps the red warning at two lines, with side padding matching the 15 used
        // by the boxes below.
        CustomText(
            text = "注意：解绑后无法再使用该手机号登录。请牢记【个人中心的用 户名】使用它登录哦！",
            color = TextRed,
            maxLines = 2,
            paddingStart = 15,
            paddingEnd = 15
        )

        Space(15)

        RoundedBox(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .height(42.dp), CF8, 6
        ) {
            // Read from App.vm.userInfo during composition, so the shown number updates when that
            // state changes.
            CustomText(
                "尝试解绑：${mobile(App.vm.userInfo.value)}",
                paddingStart = 15
            )
        }

        Space(15)

        Row(
            Modifier
                .fillMaxWidth()
                .height(42.dp)
                .padding(horizontal = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RoundedBox(
                Modifier
                    .weight(1f)
                    .fillMaxHeight(), CF8, 6
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomText(
                        "验证码",
                    )
                    Space(15)
                    // EditField receives the whole code state holder as txt, plus a separate
                    // remembered setter. maxLength = 6 bounds the code length.
                    EditField(
                        modifier = Modifier
                            .height(42.dp)
                            .weight(1f),
                        txt = code,
                        onValueChange = remember { UnbindCodeSetter(code) },
                        hintStr = "请输入验证码",
                        w = FontWeight.Bold,
                        type = KeyboardType.Number,
                        maxLength = 6,
                    )
                    Space(15)
                }
            }
            Space(22)
            // The label follows the same rule as on the bind page: the request text at 0 or below,
            // otherwise the remaining seconds.
            RoundedCornerButtonSolid(
                width = 96,
                height = 42,
                radius = 6,
                text = if (countdown.value <= 0) {
                    "获取验证码"
                } else {
                    "验证码(${countdown.value}秒)"
                }
            ) {
                // The number is looked up again at click time rather than reusing the value shown
                // above, so it reflects the latest userInfo.
                val phone = mobile(App.vm.userInfo.value)
                // With a 10-character number nothing is sent and the button gives no feedback.
                // Only a length of exactly 11 reaches the view model.
                if (phone.isNotEmpty() && phone.length == 11) {
                    // The false flag and UnbindCodeSentResult separate this request from the bind
                    // screen's call to the same method.
                    vm.sendMessageCode(phone, false, UnbindCodeSentResult)
                }
            }
        }

        Space(30)

        CenterBox(
            Modifier
                .fillMaxWidth()
                .height(42.dp),
        ) {
            // Styled the same as the bind confirm button; only the text and the action differ.
            RoundedCornerGradientButton(
                width = 330,
                height = 42,
                radius = 21,
                text = "确认解绑",
                color1 = Color(0xFFFFB028),
                color2 = Color(0xFFFF8000),
                fontWeight = FontWeight.Bold,
                action = UnbindMobileAction(code, vm, bs)
            )
        }

        Space(8)

        // A static note shown under the confirm button. This composable does not itself check how
        // long the number has been bound.
        CenterText(
            text = "绑定手机3天后可进行解绑；若无法解绑，请联系客服 >",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
        )
    }
}
