/*
 * Returns the body of the nickname dialog as a composable lambda: a title, a rounded single-line
 * input and two equal-width buttons. nicknameState holds the typed text and is written by a
 * remembered NicknameSetter. The caller owns showDialogState and shows the dialog while it is
 * true. Cancel only sets that flag to false. Confirm sends the name to vm.modifyNickName and, when
 * the call succeeds, updates the app-wide user info locally before it closes the dialog.
 */
package com.generic.sa.page.user.v

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.generic.sa.App
import com.generic.sa.MainActivity
import com.generic.sa.ext.toastShort
import com.generic.sa.page.user.m.saveLogin
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.ui.components.CenterBox
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.components.Input
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C3
import com.generic.sa.ui.theme.C8
import com.generic.sa.ui.theme.CF8

// Content of the nickname edit dialog: title, input field and cancel / confirm buttons.
internal fun NicknameDialogContent(
    nicknameState: MutableState<String>,
    showDialogState: MutableState<Boolean>,
    vm: UserViewModel
): @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CenterText(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                text = "修改昵称",
                color = C3,
                fontSize = 16,
                fontWeight = FontWeight.Bold
            )
            Space(size = 14)
            CenterBox(
                modifier = Modifier
                    .height(42.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(color = CF8, RoundedCornerShape(21.dp))
                    .padding(horizontal = 12.dp)
            ) {
                // The input fills a CenterBox that draws the rounded CF8 background with 20 dp
                // outer and 12 dp inner horizontal padding, so the text area is 42 dp tall.
                Input(
                    value = nicknameState.value,
                    onValueChange = remember {
                        // remember keeps one setter across recompositions. With no key, it keeps
                        // writing the nicknameState it was first created with.
                        NicknameSetter(nicknameState)
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = CF8),
                    textStyle = TextStyle.Default.copy(color = C2, fontSize = 14.sp),
                    placeholder = "请输入新昵称",
                    placeholderStyle = TextStyle.Default.copy(color = C8, fontSize = 13.sp),
                    singleLine = true,
                )
            }
            Space(size = 14)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) on both boxes splits the 48 dp row evenly between cancel and confirm.
                CenterBox(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .clickable(onClick = remember {
                            {
                                // Cancel does not clear nicknameState; it only hides the dialog.
                                showDialogState.value = false
                            }
                        }),
                ) {
                    Text(text = "取消")
                }
                CenterBox(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .clickable {
                            val name = nicknameState.value
                            // Only an empty name is refused. Whitespace-only or very long names
                            // are sent as typed.
                            if (name.isNotEmpty()) {
                                vm.modifyNickName(name) { success, msg ->
                                    if (success) {
                                        // The new nickname is copied into App.vm.userInfo instead
                                        // of being fetched again. When userInfo is null, the safe
                                        // call leaves it null.
                                        App.vm.userInfo.value = App.vm.userInfo.value?.copy(user_nickname = name)
                                        // saveLogin runs only after the local copy holds the new
                                        // nickname. The dialog closes only on this success path.
                                        saveLogin()
                                        showDialogState.value = false
                                        MainActivity.hideSoftInput()
                                        toastShort("修改昵称成功")
                                    } else {
                                        // On failure the dialog stays open with the typed name, so
                                        // the user can try again.
                                        toastShort(msg)
                                    }
                                }
                            } else {
                                toastShort("请输入新昵称")
                            }
                        },
                ) {
                    Text(text = "确定")
                }
            }
        }
}
