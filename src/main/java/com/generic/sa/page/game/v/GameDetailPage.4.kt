package com.generic.sa.page.game.v

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.generic.sa.R
import com.generic.sa.ext.parseTime
import com.generic.sa.page.card.v.CardSectionTitle
import com.generic.sa.page.main.game.vm.GameViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CenterBox
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.image.NetworkImage
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

@Composable
fun GameDetailInfo(bs: BackStack<PageRoute>, vm: GameViewModel) {
    val info = PageRoute.GameDetail.info
    val gameData = vm.gameData.collectAsState()
    Column(
        modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CenterBox(modifier = Modifier.fillMaxWidth().height(52.dp), color = CF3) {
            Text(text = "${PageRoute.GameDetail.info?.gamename}",color = C2, fontSize = 15.sp)
        }
        Row(
            modifier = Modifier.background(WHITE, RS10).padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CardSectionTitle(strId = R.string.zhanghaoxinxi, modifier = Modifier)
                Space(8)
                Text(text = "${info?.gamename}", color = C2, fontSize = 13.sp)
                Space(4)
                Text(text = "上架时间 : ${(info?.begintime?:0L).parseTime("yyyy-MM-dd HH:mm")}",color = C2, fontSize = 13.sp)
                Space(4)
                Text(text = "客户端 : 安卓",color = C2, fontSize = 13.sp)
                Space(4)
                Text(text = "区服信息 : 全区服",color = C2, fontSize = 13.sp)
            }
            // 免费领号部分
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = "免费领号")
            }
        }
        Space(15)
        Column(
            modifier = Modifier.background(WHITE, RS10).padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CardSectionTitle(strId = R.string.shiyongliucheng, modifier = Modifier)
            Space(8)
            Text(text = "1.兑换成功 ",color = C2, fontSize = 13.sp)
            Space(4)
            Text(text = "2.使用自己的APP账号登录游戏",color = C2, fontSize = 13.sp)
            Space(4)
            Text(text = "3.点击创建小号进入游戏",color = C2, fontSize = 13.sp)
        }

        Space(15)
        Column(
            modifier = Modifier.background(WHITE, RS10).padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CardSectionTitle(strId = R.string.shangpinjietu, modifier = Modifier)
            Space(8)
            val data = gameData.value
            Row(
                modifier = Modifier.horizontalScroll(ScrollState(0)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                data?.screenshot?.forEach { item ->
                    NetworkImage(item, modifier = Modifier.size(99.dp, 164.dp).clickable(onClick = {
                        PageRoute.PreviewImage.image = item
                        bs.push(PageRoute.PreviewImage)
                    }))
                    Space(8)
                }
            }
        }
    }
}
