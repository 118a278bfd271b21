/*
 * Builds the app's main screen as a vertical column, with a content area above and the bottom tab
 * bar below. The content area shows one page, chosen by the view model's current tab index, and
 * can overlay a floating download button on its right edge. The tab bar receives the same view
 * model, so both read one shared tab state. Every page gets the shared back stack for navigation.
 */
package com.generic.sa.page.main.v

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.App
import com.generic.sa.R
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.page.card.v.CardCenterPage
import com.generic.sa.page.integral.v.IntegralPage
import com.generic.sa.page.main.game.v.GamePage
import com.generic.sa.page.main.home.v.HomePage
import com.generic.sa.page.main.me.v.MePage
import com.generic.sa.page.main.vm.MainViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.MainPageBottomTabs
import com.github.zsoltk.compose.router.BackStack

/**
 * 程序的主页 放置 tabBar 切换不同的页面
 */
@Composable
fun MainPage(
    bs: BackStack<PageRoute>,
    vm: MainViewModel = viewModel(),
) {
    // Collecting the flow as state makes the content area recompose whenever mainPageTab emits a
    // new index.
    val state = vm.mainPageTab.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this box all height left after the tab bar is measured, keeping the
        // tabs pinned at the bottom.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Index 0, and any value outside 1 to 4, falls through to HomePage; for example, 7
            // shows the home page.
            when (state.value) {
                1 -> GamePage(bs)
                2 -> IntegralPage(bs)
                3 -> CardCenterPage(bs)
                4 -> MePage(bs)
                else -> HomePage(bs)
            }
            //下载平台开关为1或3时显示悬浮下载入口
            if (App.downloadControl.value == 1 || App.downloadControl.value == 3) {
                // Because it is drawn after the page inside the same Box, it sits on top of the
                // page content, centered vertically at the end edge.
                Image(
                    painter = painterResource(id = R.mipmap.vfloat),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp)
                        .size(62.dp)
                        .clickable(
                            onClick = {
                                ApiHelper.downloadApp()
                            }
                        )
                )
            }
        }
        // Passing the same vm instance keeps the tab bar and the content area on a single
        // mainPageTab state.
        MainPageBottomTabs(vm = vm)
    }
}
