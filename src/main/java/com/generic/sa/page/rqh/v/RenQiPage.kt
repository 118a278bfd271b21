/*
 * Shows a full-screen list of games from the home view model's gameData4 flow, below a status bar
 * and a title bar whose back action pops the route back stack. Each game is drawn as a white
 * rounded card. Tapping a card stores that game on the GameDetail route and then pushes that
 * route.
 */
package com.generic.sa.page.rqh.v

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.R
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.page.main.home.v.HomeGoodsItemHorizontal
import com.generic.sa.page.main.home.vm.HomeViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/**
 *  人气好
 */
@Composable
fun RenQiPage(bs: BackStack<PageRoute>, vm: HomeViewModel = viewModel()) {
    // collectAsState recomposes the page each time the flow emits a new list, so the cards follow
    // whatever the view model has loaded.
    val data: List<HomeGame> by vm.gameData4.collectAsState()

    Column(modifier = Modifier
        .fillMaxSize()
        .background(CF3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        StatusBar()
        CommonTitleBar(stringResource(R.string.renqihao)) {
            bs.pop()
        }

        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(15.dp)) {
            // Rows are built by index over the current list; an empty list leaves only the title
            // bar.
            items(data.size) {
                val game = data[it]
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(WHITE, RoundedCornerShape(10.dp))
                    .padding(horizontal = 8.dp, vertical = 13.dp)) {
                    HomeGoodsItemHorizontal(game) {
                        // The game is set on the GameDetail route before the push, and each later
                        // tap overwrites it.
                        PageRoute.GameDetail.info = game
                        bs.push(PageRoute.GameDetail)
                    }
                }
                // Follows every card, the last included, so 15dp gaps separate cards and end the
                // list.
                Spacer(Modifier.height(15.dp))
            }
        }
    }
}
