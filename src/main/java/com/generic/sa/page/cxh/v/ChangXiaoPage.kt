/*
 * Shows a full-screen list of game entries taken from the HomeViewModel's gameData3 state, under a
 * status bar and a title bar whose click pops the back stack. Each entry is drawn as a white
 * rounded card holding HomeGoodsItemHorizontal. Tapping a card passes the entry to the detail
 * screen through the shared PageRoute.GameDetail.info field and then pushes that route, so the
 * field must be set before the push.
 */
package com.generic.sa.page.cxh.v

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.generic.sa.page.main.home.v.HomeGoodsItemHorizontal
import com.generic.sa.page.main.home.vm.HomeViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/**
 * With no argument, vm comes from viewModel(), which returns the HomeViewModel scoped to the
 * current ViewModelStoreOwner and may share it with other screens under that owner.
 */
@Composable
fun ChangXiaoPage(bs: BackStack<PageRoute>, vm: HomeViewModel = viewModel()) {
    // The page recomposes on every emission, and data always holds the latest list.
    val data by vm.gameData3.collectAsState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(CF3)
    ) {

        //沉浸式状态栏
        StatusBar()

        //标题栏
        CommonTitleBar(
            title = stringResource(R.string.changxiaohao),
            click = { bs.pop() },
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.dp)
        ) {

            // Items are keyed only by position, so a reordered list rebinds cards by index.
            items(data.size) { index ->
                val bean = data[index]
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(WHITE, RoundedCornerShape(10.dp))
                        .padding(vertical = 13.dp, horizontal = 8.dp),
                    Alignment.TopStart
                ) {
                    HomeGoodsItemHorizontal(
                        bean = bean,
                        jump = {
                            PageRoute.GameDetail.info = bean
                            bs.push(PageRoute.GameDetail)
                        },
                    )
                }
                // Follows every card, the last one included, leaving 15dp below each.
                Spacer(Modifier.height(15.dp))
            }
        }

    }

}
