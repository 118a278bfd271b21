/*
 * Renders a game-browsing screen with a title bar and search button, a fixed-width column of
 * category selectors on the left, and a list of games from HomeViewModel on the right. The chosen
 * category id is Compose state seeded from GamePageState.pageId. Each change to it restarts a
 * LaunchedEffect that writes the id back and asks the view model to load that category. The view
 * model's gameData then drives the list's recomposition, and GameItem, GameGenreTag and
 * TypeItemSelector are the building blocks for rows, tags and selectors.
 */
package com.generic.sa.page.main.game.v

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.R
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.page.main.home.vm.HomeViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.components.EmptyView
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.image.NetworkImageIcon
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C8
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

@Composable
fun GamePage(bs: BackStack<PageRoute>, vm: HomeViewModel = viewModel()) {
    // Reading gameData.value inside the content Box subscribes it, so each new value published by
    // the view model recomposes the list or the empty view.
    val gameData = vm.gameData.collectAsState()
    // remember keeps the selection across recompositions, so GamePageState.pageId is read only
    // when this composable first enters composition.
    val pageId = remember { mutableStateOf(GamePageState.pageId) }
    // Delegating to the remembered state means that assigning type both recomposes the selectors
    // and re-keys the effect below.
    var type by pageId

    Column(Modifier.fillMaxSize().background(WHITE), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        StatusBar()

        CommonTitleBar(stringResource(R.string.tab2), rightButton = {
            Box(
                Modifier.padding(end = 10.dp).size(48.dp).clickable(onClick = OpenSearch(bs)).padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.game_search),
                    contentDescription = "search",
                    modifier = Modifier.size(24.dp)
                )
            }
        })
        HLine()
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
            Column(
                Modifier.fillMaxHeight().width(95.dp).background(CF3),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each selector is highlighted when type equals its id, and its click assigns that
                // id. Id 0 comes first, followed by ids 6 through 13.
                TypeItemSelector("全部", type == 0) { type = 0 }
                TypeItemSelector("魔幻", type == 6) { type = 6 }
                TypeItemSelector("卡牌", type == 7) { type = 7 }
                TypeItemSelector("策略", type == 8) { type = 8 }
                TypeItemSelector("三国", type == 9) { type = 9 }
                TypeItemSelector("角色", type == 10) { type = 10 }
                TypeItemSelector("回合", type == 11) { type = 11 }
                TypeItemSelector("仙侠", type == 12) { type = 12 }
                TypeItemSelector("动漫", type == 13) { type = 13 }
            }
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // An empty list shows EmptyView instead of the LazyColumn.
                if(gameData.value.isNotEmpty()) {
                    LazyColumn {
                        item(content = topSpacerItem)
                        // items takes a row count and a per-index content lambda. The count is
                        // read from the same State that GameListItem receives along with the back
                        // stack.
                        items(gameData.value.size, itemContent = GameListItem(gameData, bs))
                        item(content = bottomSpacerItem)
                    }
                } else  EmptyView()

            }

        }

    }

    // Keyed on type, this runs on first composition and again whenever the selection changes,
    // cancelling any previous run. Storing pageId before loading keeps GamePageState in step with
    // the visible selection.
    LaunchedEffect(type) {
        GamePageState.pageId = type
        vm.getGameData(type)
    }
}

@Composable
fun GameItem(g: HomeGame, cb: (HomeGame) -> Unit) {
    // One value drives both the row height and the icon size, so the icon fills the 56dp row
    // vertically.
    val size = 56
    Row(
        Modifier.fillMaxWidth()
            .height(size.dp)
            .padding(horizontal = 12.dp)
            .clickable(onClick = { cb(g) }),
        verticalAlignment = Alignment.Top) {
        // Null icon or name fields fall back to empty strings rather than skipping the row.
        NetworkImageIcon(g.gameicon ?: "", Modifier.size(size.dp))
        Space(10)
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            CustomText(g.gamename ?: "", fontSize = 15)
            Space(5)
            Row(Modifier.height(22.dp), verticalAlignment = Alignment.Top) {
                // Intro text becomes genre tags. For example, "A • B" splits into "A" and "B",
                // giving two tags, each followed by a 10dp gap. Text without the separator becomes
                // a single tag with no gap, and empty text shows no tags.
                val tags = g.intro ?: ""
                if(tags.isNotEmpty()) {
                    if(tags.contains(" • ")) {
                        tags.split(" • ").forEach {
                            GameGenreTag(it)
                            Space(10)
                        }
                    } else {
                        GameGenreTag(tags)
                    }

                }

            }
        }

    }

}

@Composable
fun GameGenreTag(genre: String) {
    // Every tag uses the same fixed 44x24dp box, whatever the length of its text.
    Box(Modifier.width(44.dp).height(24.dp).background(CF3, RoundedCornerShape(4.dp)), contentAlignment = Alignment.TopStart) {
        CenterText(text = genre, color = C8, fontSize = 11)
    }

}

@Composable
fun TypeItemSelector(s: String, isSelected: Boolean = false, cb: () -> Unit) {
    // A selected row turns white against the CF3 column background. Because Box stacks its
    // children, the 4x24dp orange bar sits at the start edge underneath the larger bold orange
    // label.
    Box(Modifier.fillMaxWidth().height(45.dp).background(if(isSelected) Color.White else CF3).clickable(onClick = cb), contentAlignment = Alignment.CenterStart) {
        if(isSelected)
            Box(Modifier.size(4.dp, 24.dp).background(TextOrange))
        CenterText(text = s, color = if(isSelected) TextOrange else C2, fontSize = if(isSelected) 17 else 14, fontWeight = if(isSelected) FontWeight.Bold else FontWeight.Normal)
    }
}
