/*
 * Search screen with a title bar above a lazy list of the view model's search results. The title
 * bar's back button pops the stack, and its query goes to HomeViewModel.search. Whenever
 * searchData emits, the list recomposes from the collected value. Tapping a game stores it on the
 * GameDetail route before pushing that page.
 */
package com.generic.sa.page.game.v

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.generic.sa.page.main.game.v.GameItem
import com.generic.sa.page.main.home.vm.HomeViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonSearchTitleBar
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/** Games whose name holds the keyword; a tap opens the game's detail. */
@Composable
fun SearchPage(backStack: BackStack<PageRoute>, vm: HomeViewModel = viewModel()) {
    // collectAsState turns the searchData flow into Compose state, so each new value recomposes
    // the list.
    val list = vm.searchData.collectAsState().value
    Column(Modifier.fillMaxSize().background(WHITE)) {
        StatusBar()
        CommonSearchTitleBar({ backStack.pop() }) { vm.search(it) }
        LazyColumn {
            items(list.size) { index ->
                Space(5)
                // GameDetail reads its game from the route's info field, so it is assigned before
                // the push.
                GameItem(list[index]) { g ->
                    PageRoute.GameDetail.info = g
                    backStack.push(PageRoute.GameDetail)
                }
                Space(5)
            }
        }
    }
}
