/*
 * Renders a real-name verification form in a Compose column: a status bar, a title bar, two notice
 * paragraphs, name and ID-number inputs and a gradient submit button. Both inputs write into local
 * state remembered by the composable. The submit action reads that state only when tapped and
 * hands it to UserViewModel.realSign, together with a RealSignResult built from the back stack.
 * The first notice embeds a clickable policy link as inline content, which works only because the
 * placeholder id in the annotated string matches the key in the inline content map.
 */
package com.generic.sa.page.user.v

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.App
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.Input
import com.generic.sa.ui.components.RoundedFullCornerGradientButton
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.components.VCenterStartText
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.TextOrange
import com.github.zsoltk.compose.router.BackStack

/**实名认证页面**/
@Composable
fun SignerPage(stack: BackStack<PageRoute>? = null, model: UserViewModel = viewModel()) {
    // Typed text lives in remembered state, so it survives recomposition; both fields start empty,
    // and their values reach realSign exactly as typed.
    var name by remember { mutableStateOf("") }
    var idCard by remember { mutableStateOf("") }
    Column(
        Modifier
            .fillMaxSize()
            .background(CF3), Arrangement.Top, Alignment.Start
    ) {
        StatusBar(WHITE)
        // 状态为 -2 时不显示返回按钮
        CommonTitleBar(title = "实名认证",
            click = if (App.vm.lceState.value != -2) {
                {
                    // The safe call makes the back press do nothing when no stack was passed,
                    // which is the default.
                    stack?.pop()
                }
            } else null)
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 15f.dp), Arrangement.Top, Alignment.Start
        ) {
            VCenterStartText(
                text = "应国家相关法律，请进行实名认证：",
                color = C2,
                fontSize = 13,
                modifier = Modifier.height(50.dp),
                fontWeight = FontWeight.Bold
            )
            // The first notice is built in three pieces: a styled lead sentence, an inline slot
            // for the policy link, and a styled closing semicolon.
            val ketText = buildAnnotatedString {
                append(
                    AnnotatedString(
                        "1.根据国家未成年防沉迷政策要求，将限制未成年人每日游戏时间，充值等，详细请查看",
                        SpanStyle(
                            color = C2,
                            fontSize = 12.sp
                        )
                    )
                )
                // The id "fcmzc" must equal the key in picMap, because Text looks up the inline
                // composable by this id. The second argument is the alternate text that occupies
                // this range of the string.
                appendInlineContent(
                    "fcmzc", "《防沉迷政策》"
                )
                append(
                    AnnotatedString(
                        "；",
                        SpanStyle(
                            color = C2,
                            fontSize = 12.sp
                        )
                    )
                )
            }
            // Reserves a fixed 92 by 22 sp box for the link, vertically centred on the surrounding
            // text. Its 22 sp height matches the paragraph lineHeight set below.
            val pic = Placeholder(
                width = 92.sp, height = 22.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
            // The link is its own Text, so its 13 sp orange style is separate from the 12 sp span
            // styles. Tapping it runs the handler that OpenFcmPolicy builds from the stack.
            val picMap = mapOf("fcmzc" to InlineTextContent(pic) {
                Text(
                    "《防沉迷政策》",
                    color = TextOrange,
                    fontSize = 13.sp,
                    modifier = Modifier.clickable(onClick = OpenFcmPolicy(stack))
                )
            })
            // Passing picMap as inlineContent is what places the clickable link into the reserved
            // placeholder; without it the link composable would not be drawn there.
            Text(
                text = ketText, color = C2, fontSize = 12.sp,
                lineHeight = 22.sp, inlineContent = picMap
            )
            Text(
                text = "2.根据国家相关法律规定，游戏用户需进行实名认证。实名信息仅作认证不会泄露给他人。请如实填写信息。未实名认证将会影响正常游戏体验。",
                color = C2, fontSize = 12.sp, lineHeight = 22.sp
            )
            Space(size = 24)
            // Both inputs are controlled: each shows its state value and writes every edit back
            // through onValueChange, which recomposes the field with the new text.
            Input(
                value = name, onValueChange = { name = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(WHITE, RoundedCornerShape(6.dp))
                    .padding(15.dp),
                placeholder = "请输入真实姓名",
                textStyle = LocalTextStyle.current.copy(color = C2, fontSize = 12.sp),
                placeholderStyle = LocalTextStyle.current.copy(color = C9, fontSize = 12.sp),
                textAlign = TextAlign.Center,
                contentAlignment = Alignment.Center,
                singleLine = true
            )
            Space(size = 15)
            Input(
                value = idCard, onValueChange = { idCard = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(WHITE, RoundedCornerShape(6.dp))
                    .padding(15.dp),
                placeholder = "请输入身份证号码",
                textStyle = LocalTextStyle.current.copy(color = C2, fontSize = 12.sp),
                placeholderStyle = LocalTextStyle.current.copy(color = C9, fontSize = 12.sp),
                textAlign = TextAlign.Center,
                contentAlignment = Alignment.Center,
                singleLine = true
            )
            Space(size = 31)
            // The action lambda reads name and idCard at tap time, so it submits the text
            // currently in the fields. A new RealSignResult(stack) is created on each tap and
            // passed as realSign's third argument.
            RoundedFullCornerGradientButton(
                height = 21, color1 = Color(0xFFFFB028),
                color2 = Color(0xFFFF8000), text = "确认提交", radius = 14,
                fontColor = WHITE, fontWeight = FontWeight.Bold,
                action = { model.realSign(name, idCard, RealSignResult(stack)) }
            )
        }
    }
}
