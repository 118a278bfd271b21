/*
 * Shows a list of games as a lazy column with one item per group of six, under a title bar whose
 * back action pops the back stack. TopicGameListPage collects the view model's gameData as Compose
 * state and derives the item count from its size. GameTopicItem draws one game with its icon, name
 * and hot count, and its button opens that game's topic page by storing the game on
 * PageRoute.GameTopic and then jumping to that route.
 */
package com.generic.sa.page.topic.v

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.page.topic.m.GYGGameBean
import com.generic.sa.page.topic.vm.GYGViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.route.jump
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.EmptyView
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.RoundedCornerButtonSolid
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.image.NetworkImage
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

@Composable
fun TopicGameListPage(bs: BackStack<PageRoute>, vm: GYGViewModel = viewModel()) {
    // The State object itself is kept, not only its value, so item content can read the live list.
    val listState = vm.gameData.collectAsState()
    val list by listState

    val size = list.size
    // a partial group of six counts once it holds more than GameTeam.index - 1 games
    val end = if (size % 6 > PageRoute.GameTeam.index - 1) 1 else 0
    // For example, 14 games give 14 / 6 = 2 full groups, and the remainder 2 adds a third item
    // only when the rule above holds.
    val count = size / 6 + end

    Column(Modifier.fillMaxSize().background(WHITE)) {
        StatusBar()
        CommonTitleBar(title = PageRoute.GameTeam.name) {
            bs.pop()
        }
        HLine()
        // A non-empty list can still yield a count of 0 when it has fewer than six games and the
        // remainder is too small, so EmptyView shows then too.
        if (list.isNotEmpty() && count != 0) {
            LazyColumn {
                items(count, itemContent = TopicGameListItem(bs, listState))
            }
        } else {
            EmptyView()
        }
    }
}

@Composable
fun GameTopicItem(g: GYGGameBean, bs: BackStack<PageRoute>) {

    Row(
        Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(top = 14.dp, bottom = 10.dp)
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Null fields fall back to an empty string, or to 0 for the count, so a partly filled bean
        // still renders.
        NetworkImage(
            g.gameicon ?: "",
            modifier = Modifier.size(56.dp)
        )

        Space(15)
        Column(Modifier.weight(1f).fillMaxHeight()) {
            Text(
                text = g.gamename ?: "",
                color = C2,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis
            )
            Space(8)
            Text(
                text = "${g.count ?: 0} 热点",
                color = TextOrange,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis
            )
        }

        RoundedCornerButtonSolid(
            text = "进圈",
            height = 30,
            width = 66,
            radius = 6
        ) {
            // This single shared field is written before the jump, so each tap replaces the game
            // stored by the previous one.
            PageRoute.GameTopic.game = g
            bs.jump(PageRoute.GameTopic)
        }
    }
}
