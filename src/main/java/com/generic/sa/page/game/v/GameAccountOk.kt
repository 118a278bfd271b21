/*
 * Shows the confirmation screen after an account has been claimed: a status bar, a title bar, a
 * success image, the claimed game's summary and name, a card with account and password rows, and
 * two ways to leave. The game text comes from the static game held on PageRoute.GameAccountOk, and
 * the username comes from the shared App.vm.account. Neither is passed in, so both must be set
 * before this screen is shown. backStack is the only parameter and drives all navigation: the
 * title bar's back action and the bottom button pop it, and the bottom link jumps forward.
 */
package com.generic.sa.page.game.v

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.generic.sa.App
import com.generic.sa.R
import com.generic.sa.route.PageRoute
import com.generic.sa.route.jump
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.RoundedFullCornerGradientButton
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

@Composable
fun GameAccountOk(backStack: BackStack<PageRoute>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CF3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StatusBar()
        // Back in the title bar pops one entry, returning to whichever page pushed this one.
        CommonTitleBar("领号成功", click = { backStack.pop() })
        Space(30)
        Image(
            painter = painterResource(id = R.mipmap.account_ok),
            contentDescription = "",
            Modifier.size(75.dp),
            contentScale = ContentScale.FillBounds
        )
        Space(30)

        // A null summary renders as empty text rather than failing, and the game name below is
        // handled the same way.
        Text(
            PageRoute.GameAccountOk.game.gameSummary ?: "",
            color = C2,
            fontSize = 15.sp,
        )
        Space(6)
        Text(
            PageRoute.GameAccountOk.game.gamename ?: "", color = C2, fontSize = 12.sp,
        )
        //卡片
        Space(20)
        // The card has a fixed height of 80dp, and both rows take weight 1f, so they split equally
        // whatever height the divider between them leaves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(80.dp)
                .background(
                    color = WHITE,
                    shape = RS10
                ),
            Arrangement.Top,
            Alignment.Start
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .weight(1f),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                CustomText(text = "账号", fontSize = 14, fontWeight = FontWeight.Bold)
                Space(40)
                // The username is read from the shared account when this composes, and a null
                // account or username shows an empty string.
                CustomText(text = App.vm.account.value?.username ?: "", color = C9, fontSize = 12)
                // This weighted spacer absorbs the free width, which pushes the copy box to the
                // right edge whatever the username length.
                Spacer(modifier = Modifier.weight(1f))
                // The 50 by 40 dp box gives the copy action a tap target larger than its text,
                // with the label centred inside it.
                Box(
                    modifier = Modifier
                        .size(50.dp, 40.dp)
                        .clickable(onClick = CopyUsername)
                    ,
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "复制", color = TextOrange, fontSize = 15.sp, )
                }
            }
            HLine(10)
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .weight(1f),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                CustomText(text = "密码", fontSize = 14, fontWeight = FontWeight.Bold)
                Space(40)
                // This row never reads a password and always shows the same fixed mask.
                CustomText(text = "**********", color = C9, fontSize = 12)
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(50.dp, 40.dp)
                        .clickable(onClick = CopyPassword)
                    ,
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "复制", color = TextOrange, fontSize = 15.sp, )
                }
            }
        }

        Space(60)
        // This button pops one back stack entry, the same action as the title bar's back.
        RoundedFullCornerGradientButton(44, 22, text = "返回首页", action = {
            backStack.pop()
        })
        Space(20)
        // Tapping this text calls jump with the ExchangeRecord route and true, leaving the effect
        // of that flag to jump.
        Text(
            text = "前往兑换记录中查看",
            modifier = Modifier.clickable(onClick = { jump(backStack, PageRoute.ExchangeRecord, true) }),
            color = C6,
            fontSize = 15.sp,
        )
    }
}
