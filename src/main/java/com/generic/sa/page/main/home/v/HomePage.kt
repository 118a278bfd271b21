/*
 * Builds the app's scrolling home screen in Compose. A fixed-height coloured background is emitted
 * first. A vertically scrolling column then stacks the status bar, search bar, banner, shortcut
 * row and two game lists. Both lists come from HomeViewModel flows, and the banner and game
 * requests are fired once, guarded by the view model's hasInit flag. Tapping a game writes it into
 * PageRoute.GameDetail.info and only then pushes that route on the shared BackStack, so the detail
 * page reads whichever game was stored last. GameClassic is a separate category grid that switches
 * the main tab instead of pushing a route.
 */
package com.generic.sa.page.main.home.v

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.R
import com.generic.sa.ext.parseTime
import com.generic.sa.page.main.game.v.GamePageState
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.page.main.home.vm.HomeViewModel
import com.generic.sa.page.main.vm.MainViewModel
import com.generic.sa.route.jump
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.components.TopBanner
import com.generic.sa.ui.components.TopSearchBar
import com.generic.sa.ui.image.NetworkImage
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.HomeStateColor
import com.generic.sa.ui.theme.Shapes
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.TextRed
import com.github.zsoltk.compose.router.BackStack

@Composable
fun HomePage(bs: BackStack<PageRoute>, vm: HomeViewModel = viewModel()) {
    // Both lists start as empty ArrayLists, so the sections show only their titles until the view
    // model's flows emit data.
    val todayNewOnline by vm.gameData1.collectAsState(arrayListOf())
    val jpRecommend by vm.gameData2.collectAsState(arrayListOf())
    // The background is emitted as a sibling before the column, outside the scroll modifier, so it
    // stays put while the content scrolls over it.
    HomeTopBg()
    Column(
        Modifier.verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start
    ) {
        StatusBar(color = HomeStateColor)
        TopSearchBar { bs.push(PageRoute.Search) }
        TopBanner(bs)
        TopEnterRow(bs)
        TodayNewOnline(todayNewOnline, bs)
        JPRecommend(jpRecommend, bs)
    }
    // hasInit lives in the view model, which outlives this composition, so coming back to the page
    // does not repeat the requests; the constant key 1 means the effect runs once per entry into
    // composition.
    if (!vm.hasInit) {
        LaunchedEffect(1) {
            // The flag is set before the requests start, so a recomposition while they run cannot
            // launch a second pair.
            vm.hasInit = true
            vm.requestBannerData()
            vm.requestGameData()
        }
    }
}

/**
 * Each tile stores a category id (6 to 13, in tile order) in the global GamePageState and then
 * sets mainPageTab to 1. The id is written first so it is already in place when the tab change
 * recomposes the screen.
 */
@Composable
fun GameClassic(vm: MainViewModel = viewModel()) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(WHITE)
            .padding(15.dp), Arrangement.Top, Alignment.Start
    ) {
        HomeSectionTitle(R.string.yxfl)
        Space(10)
        // SpaceBetween spreads the four fixed-width tiles across the full row, putting the first
        // and last tiles at the edges.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
            GameClassicItem(R.mipmap.c1, "魔幻") {
                GamePageState.pageId = 6
                vm.mainPageTab.value = 1
            }
            GameClassicItem(R.mipmap.c2, "卡牌") {
                GamePageState.pageId = 7
                vm.mainPageTab.value = 1
            }
            GameClassicItem(R.mipmap.c3, "策略") {
                GamePageState.pageId = 8
                vm.mainPageTab.value = 1
            }
            GameClassicItem(R.mipmap.c4, "三国") {
                GamePageState.pageId = 9
                vm.mainPageTab.value = 1
            }
        }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
            GameClassicItem(R.mipmap.c5, "角色") {
                GamePageState.pageId = 10
                vm.mainPageTab.value = 1
            }
            GameClassicItem(R.mipmap.c6, "回合") {
                GamePageState.pageId = 11
                vm.mainPageTab.value = 1
            }
            GameClassicItem(R.mipmap.c7, "仙侠") {
                GamePageState.pageId = 12
                vm.mainPageTab.value = 1
            }
            GameClassicItem(R.mipmap.c8, "动漫") {
                GamePageState.pageId = 13
                vm.mainPageTab.value = 1
            }
        }
        Space(10)
    }
}

/**
 * Uses a fixed 52 by 80 dp cell: a 52 dp icon, 5 dp of space and one line of 12 sp text, centred
 * vertically; the whole cell is the click target.
 */
@Composable
fun GameClassicItem(@DrawableRes phIcon: Int, s: String, cb: () -> Unit) {
    Column(
        modifier = Modifier
            .size(52.dp, 80.dp)
            .clickable { cb() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(phIcon),
            contentDescription = "",
            modifier = Modifier.size(52.dp)
        )
        Space(5)
        Text(text = s, color = C2, fontSize = 12.sp)
    }
}

@Composable
fun JPRecommend(d: List<HomeGame>, bs: BackStack<PageRoute>) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(WHITE)
            .padding(15.dp), Arrangement.Top, Alignment.Start
    ) {
        HomeSectionTitle(R.string.jptj)
        // Every entry gets 15 dp above and below, plus a 0.5 dp divider, including after the last
        // entry. An empty list leaves only the title.
        d.forEach { info ->
            Spacer(modifier = Modifier.height(15.dp))
            HomeGoodsItemHorizontal(bean = info) {
                PageRoute.GameDetail.info = info
                bs.push(PageRoute.GameDetail)
            }
            Spacer(modifier = Modifier.height(15.dp))
            Divider(
                color = CF3,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
            )
        }
    }
}

@Composable
fun HomeGoodsItemHorizontal(bean: HomeGame, jump: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .clickable { jump() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The picture falls back from pic to gameicon, and to an empty string when both are null.
        NetworkImage(
            bean.pic ?: bean.gameicon ?: "",
            modifier = Modifier
                .width(104.dp)
                .fillMaxHeight()
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            Modifier
                .weight(1f)
                .fillMaxHeight(), verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start,
        ) {
            // A string template prints a null gamename as the literal text null; the same holds
            // for intro below.
            Text(
                text = "${bean.gamename}",
                fontWeight = FontWeight.Bold,
                color = C2,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = "${bean.intro}",
                color = TextOrange,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // When begintime is null, the safe call yields null and the label ends with the text
            // null instead of a time.
            Text(
                text = "上架时间：${bean.begintime?.parseTime("MM-dd HH:mm:ss")}",
                color = C9,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "免费领号",
            color = TextRed,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}

/**
 * The 214 dp height fits the title block (16 top padding, 24 title, 13 bottom padding, so 53) plus
 * a 144 dp card, leaving 17 dp below.
 */
@Composable
fun TodayNewOnline(d: List<HomeGame>, bs: BackStack<PageRoute>) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(CF3)
            .padding(horizontal = 15.dp)
            .height(214.dp), Arrangement.Top, Alignment.Start
    ) {
        HomeSectionTitle(R.string.today_new_online, modifier = Modifier.padding(top = 16.dp, bottom = 13.dp))
        LazyRow {
            // Items are built by index from the list captured at this composition, and each click
            // handler closes over its own game.
            items(d.size) { index ->
                val info = d[index]
                HomeGoodsItem(info) {
                    PageRoute.GameDetail.info = info
                    bs.push(PageRoute.GameDetail)
                }
            }
        }
    }
}

/**
 * The default modifier carries the 154 dp width. A caller who passes any modifier replaces it
 * completely, so the width must be supplied again.
 */
@Composable
fun HomeGoodsItem(bean: HomeGame, modifier: Modifier = Modifier.width(154.dp), jump: () -> Unit) {
    Box(
        modifier
            .height(144.dp)
            .background(WHITE, RS10)
            .clickable { jump() }, Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(8.dp), Arrangement.Top, Alignment.Start
        ) {
            NetworkImage(
                bean.pic ?: bean.gameicon ?: "", modifier = Modifier
                    .fillMaxWidth()
                    .height(59.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text("${bean.gamename}", color = C2, fontSize = 14.sp, maxLines = 1, fontWeight = FontWeight.W800)
            Text("${bean.intro}", color = C6, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            // fillMaxSize makes this row take the space left under the texts, and Alignment.Bottom
            // pins the clock, time and label to the card's bottom edge.
            Row(
                Modifier.fillMaxSize(),
                Arrangement.Start, Alignment.Bottom
            ) {
                Image(painterResource(R.mipmap.clock), contentDescription = "", Modifier.size(10.dp))
                // toString on the nullable result turns a missing begintime into the text null.
                // The weight lets the time shrink and ellipsize so the label keeps its full width.
                Text(
                    text = bean.begintime?.parseTime("MM-dd HH:mm:ss").toString(),
                    color = C9,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f)
                )
                Text("免费领号", color = TextRed, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}

/**
 * Overlays the title text, centred vertically in a 24 dp box, on a 54 by 8 dp gradient bar
 * anchored bottom-start, so the bar underlines the start of the text.
 */
@Composable
fun HomeSectionTitle(@StringRes resId: Int, modifier: Modifier = Modifier) {
    val s = stringResource(resId)
    Box(modifier.height(24.dp), Alignment.TopStart) {
        Box(
            modifier = Modifier
                .width(54.dp)
                .height(8.dp)
                .align(Alignment.BottomStart)
                .background(
                    Brush.linearGradient(
                        arrayListOf(Color(0xFFFF9B28), Color(0xABFFC628), Color.Transparent),
                        start = Offset.Zero, end = Offset.Infinite
                    ),
                    Shapes.medium
                )
        )
        Text(
            s,
            color = C2,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterStart)
        )
    }
}

@Composable
fun TopEnterRow(bs: BackStack<PageRoute>) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(WHITE)
            .padding(horizontal = 15.dp)
            .height(100.dp), Arrangement.SpaceBetween, Alignment.CenterVertically
    ) {
        // All three entries use bs.jump with true rather than bs.push, which the other navigation
        // in this screen uses.
        TopEnterItem(R.mipmap.enter1, R.string.changxiaohao) {
            bs.jump(PageRoute.ChangXiao, true)
        }// 畅销号
        TopEnterItem(R.mipmap.enter2, R.string.renqihao) {
            bs.jump(PageRoute.RenQi, true)
        }// 人气号
        TopEnterItem(R.mipmap.enter3, R.string.guangyiguang) {
            bs.push(PageRoute.GYG)
        }// 逛一逛
        TopEnterItem(R.mipmap.enter5, R.string.exchange_record) {
            bs.jump(PageRoute.ExchangeRecord, true)
        }// 兑换记录
    }
}

/**
 * One resolved string serves as both the icon's content description and the visible label, so
 * screen readers announce the same text that is shown.
 */
@Composable
fun TopEnterItem(@DrawableRes enterIcon: Int, @StringRes enterStr: Int, clickable: () -> Unit) {
    Column(
        modifier = Modifier.clickable { clickable() },
        Arrangement.Top, Alignment.CenterHorizontally
    ) {
        val strName = stringResource(id = enterStr)
        Image(
            painterResource(enterIcon),
            strName,
            Modifier
                .padding(bottom = 2.dp)
                .width(42.dp)
                .height(42.dp)
        )
        Text(strName, color = C2, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }

}

/**
 * Paints a 147 dp band in homeStateColor, the same colour given to StatusBar in HomePage, so the
 * status bar blends into the band behind it.
 */
@Composable
fun HomeTopBg() {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(147.dp)
    ) {
        drawRect(color = HomeStateColor)
    }
}
