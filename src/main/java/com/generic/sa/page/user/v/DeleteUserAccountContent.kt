/*
 * Builds the lazy-list item for account deletion: notice text, a password field masked with '*'
 * and a password keyboard, an agreement checkbox with a link to the policy, and a submit button.
 * The caller owns the password and checkbox states, and the handlers share them.
 * DeletionPasswordSetter writes pwd and DeletionAgreementToggle writes cb. DeletionConfirmAction
 * reads both before it calls vm.destroyUser. Ticking the box also depends on a policy-read flag
 * that the toggle looks up in App.kv.
 */
package com.generic.sa.page.user.v

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.Input
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.VCenterStartText
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C3
import com.generic.sa.ui.theme.C9
import com.github.zsoltk.compose.router.BackStack

/**
 * 注销账号列表项内容：注销须知、密码输入、协议勾选与提交按钮
 */
internal fun DeleteUserAccountContent(
    pwd: MutableState<String>,
    cb: MutableState<Boolean>,
    vm: UserViewModel,
    bs: BackStack<PageRoute>,
): @Composable LazyItemScope.() -> Unit = { 
        Space(20)
        Text(
            text = "为保证您的账号安全，在您提交的注销申请生效前。须同时满足以下条件：",
            color = C3,
            fontSize = 13.sp
        )
        Space(10)
        Text(text = "1. 账号为正常账号,非封禁账号(违规账号).", color = C3, fontSize = 13.sp)
        Text(text = "2. 7天内无修改密码,找回密码等操作的账号.", color = C3, fontSize = 13.sp)
        Space(10)
        Text(text = "防止误操作，请再次确认是否要注销账号并确认注销后的影响。再此善意提醒:", color = C3, fontSize = 13.sp)
        Space(10)
        Text(
            text = "注销账号为不可恢复操作,注销后您将无法使用该账号登录App.无法查看应用内的发帖,评论,点赞,订阅记录.",
            color = C3,
            fontSize = 13.sp
        )
        Space(10)
        Text(
            text = "*申请注销后，15天内未登录即可完成示例平台账号注销，15天内登该账号可解除注销申请,这个操作可能很快生效,不要抱着侥幸心理尝试.造成不可逆后果自负.",
            color = C3,
            fontSize = 13.sp
        )
        Space(10)
        Input(
            value = pwd.value,
            onValueChange = remember { DeletionPasswordSetter(pwd) },
            placeholder = "请输入密码",
            textStyle = LocalTextStyle.current.copy(
                color = C2, fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            ),
            placeholderStyle = LocalTextStyle.current.copy(color = C9, fontSize = 12.sp),
            contentAlignment = Alignment.CenterStart,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            visualTransformation = PasswordVisualTransformation('*')
        )
        Space(10)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The box shows cb but never flips it directly. The remembered toggle decides, so a
            // tick before the policy is read leaves the box unticked and shows a toast instead.
            // remember has no key, so the toggle keeps writing the first cb it was given.
            Checkbox(
                checked = cb.value,
                onCheckedChange = remember { DeletionAgreementToggle(cb) }
            )
            VCenterStartText(text = "我已阅读并同意", color = C3, fontSize = 14)
            // Tapping the policy title opens it through DeletionPolicyOpener, a single shared
            // object that holds no state.
            VCenterStartText(
                modifier = Modifier
                    .clickable(onClick = DeletionPolicyOpener),
                text = "《注销协议》",
                color = C3,
                fontSize = 14,
                fontWeight = FontWeight.SemiBold
            )
        }
        Button(
            onClick = DeletionConfirmAction(cb, vm, pwd, bs),
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // The enclosing button builds a fresh DeletionConfirmAction on each composition. That
            // action reads cb and pwd only when tapped, so it sees their values at tap time.
            VCenterStartText(
                text = "永久销毁账号",
                color = C2,
                fontSize = 14,
                fontWeight = FontWeight.Bold
            )
        }
        Space(10)
    }
