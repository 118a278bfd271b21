/*
 * Renders a fixed screen showing the rules on minors and online games: a white status bar, a title
 * bar, then a padded column of headed paragraphs on a CF3 background. All text is hard-coded, so
 * the page keeps no state and needs no view model. The only interaction is the title bar's back
 * action, which pops the shared route back stack.
 */
package com.generic.sa.page.policy.v

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.components.VCenterStartText
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/**
 * The back stack is only used by the title bar's back action.
 */
@Composable
fun FCMPage(bs: BackStack<PageRoute>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The status bar is placed first so the title bar and content sit below it.
        StatusBar(color = WHITE)
        CommonTitleBar(title = "防沉迷政策"){
            // Popping removes this route from the top of the stack, so navigation returns to the
            // route beneath it.
            bs.pop()
        }
        // The inner column fills the remaining space and insets all text by 15 dp on every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VCenterStartText(
                text = "为规范网络游戏服务，国家新闻出版署发布《关于防止未成年人沉迷网络游戏的通知》：",
                color = C2,
            )
            // Space(20) goes between every pair of text blocks, keeping the gaps even down the
            // page.
            Space(20)
            // Section headings are bold, while body paragraphs keep the default weight.
            VCenterStartText(
                text = "一、实行网络游戏用户账号实名注册制度",
                color = C2,
                fontWeight = FontWeight.Bold
            )
            Space(20)
            VCenterStartText(
                text = "严格实名，所有网络游戏用户均须使用有效身份信息方可进行游戏账号注册。",
                color = C2,
            )
            Space(20)
            VCenterStartText(
                text = "二、严格控制未成年人使用网络游戏时段、时长",
                color = C2,
                fontWeight = FontWeight.Bold
            )
            Space(20)
            VCenterStartText(
                text = "每日22时至次日8时，网络游戏企业不得以任何形式为未成年人提供游戏服务。法定节假日每日累计不得超过3小时，其他时间每日累计不得超过1.5小时。",
                color = C2,
            )
            Space(20)
            VCenterStartText(
                text = "三.规范向未成年人提供付费服务",
                color = C2,
                fontWeight = FontWeight.Bold
            )
            Space(20)
            VCenterStartText(
                text = "网络游戏企业不得为未满8周岁的用户提供游戏付费服务；同一网络游戏企业所提供的游戏付费服务。",
                color = C2,
            )
            Space(20)
            // The circled-number items continue the paid-services section as sub-rules by age
            // band.
            VCenterStartText(
                text = "①8周岁以上未满16周岁的用户，单次充值金额不得超过50元人民币，每月充值金额累计不得超过200元人民币。",
                color = C2,
            )
            Space(20)
            VCenterStartText(
                text = "②16周岁以上未满18周岁的用户，单次充值金额不得超过100元人民币，每月充值金额累计不得超过400元人民币。",
                color = C2,
            )

        }

    }
}
