/*
 * Renders a detail page for one game, with a scrollable list of its gift cards, each of which can
 * be claimed or opened in a popup that explains it. CardDetailPage loads the game through
 * GameViewModel using the id held in PageRoute.CardDetail. GameDetailCard then lists the card
 * entries from the view model's gameData flow. Each GameCardHItem keeps its own dialog flag, so
 * only the item that was tapped opens its explanation. The whole page sits inside a modal bottom
 * sheet that starts hidden. GameDetailContent fills the sheet, and it receives a hide action built
 * from the same scope and sheet state.
 */
package com.generic.sa.page.game.v

import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.R
import com.generic.sa.ext.parseTime
import com.generic.sa.page.card.v.CardSectionTitle
import com.generic.sa.page.main.game.m.Cardlist
import com.generic.sa.page.main.game.vm.GameViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.route.jump
import com.generic.sa.ui.components.CenterBox
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.dialogs.ShowBottomDialog
import com.generic.sa.ui.dialogs.CustomDialog
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/**
 * Page entry point. The view model defaults to the one scoped by viewModel(), so GameDetailCard
 * and the sheet content share the same instance and its loaded data.
 */
@Composable
fun CardDetailPage(
    bs: BackStack<PageRoute>,
    model: GameViewModel = viewModel()
) {
    // Sheet state and coroutine scope are created once here and passed to both the top section and
    // the sheet's hide action, so opening and hiding act on one sheet.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    ShowBottomDialog(sheetState, { GameDetailContent(model, HideCardSheet(scope, sheetState)) }) {
        Column(Modifier.fillMaxSize().background(CF3)) {
            // weight(1f) gives the scroll area all of the height the parent Column has left, and
            // verticalScroll lets the content grow beyond that height.
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                StatusBar()
                CommonTitleBar(title = "商品详情", click = CardDetailBackAction(bs))
                HLine()
                GameDetailTop(bs, model, scope, sheetState, PageRoute.CardDetail.gameId)
                GameDetailCard(bs, model)
            }
        }
    }
    // The constant key means the request runs once, when the page enters composition, and not on
    // recomposition. The gameId is read at that moment, so it must be set before navigating here.
    LaunchedEffect(1) {
        model.gameDetail(PageRoute.CardDetail.gameId)
    }
}

/**
 * Draws the gift card section. It recomposes whenever gameData emits, because the flow is
 * collected as Compose state.
 */
@Composable
fun GameDetailCard(
    bs: BackStack<PageRoute>,
    vm: GameViewModel
) {
    val game = vm.gameData.collectAsState()
    Column(Modifier.padding(horizontal = 15.dp)) {
        // The CenterBox is empty and only adds a 52dp gap in the page background colour above the
        // section header.
        CenterBox(
            modifier = Modifier.fillMaxWidth().height(52.dp),
            color = CF3
        ) {
        }
        Row(
            Modifier.height(32.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CardSectionTitle(
                strId = R.string.youxilibao,
                Modifier.weight(1f)
            )
            Text(
                "我的礼包",
                modifier = Modifier.clickable {
                    jump(bs, PageRoute.MyGameCard)
                },
                color = C2,
                fontSize = 13.sp
            )
        }
        // The safe calls mean that while the data is still loading, or if the game has no
        // cardlist, nothing is drawn below the header.
        game.value?.cardlist?.forEach {
            // Claiming passes only the card id to the view model. Whatever getCard does with the
            // result is up to the view model.
            GameCardHItem(it, click = { c ->
                vm.getCard(c.cardid)
            })
            Space(8)
        }
    }
}

/**
 * One card row. dialogState is remembered per item, so each row controls only its own popup.
 */
@Composable
fun GameCardHItem(card: Cardlist, click: (Cardlist) -> Unit) {
    val dialogState = remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .height(86.dp)
            .background(WHITE, RS10)
            .padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.mipmap.card_gift),
            contentDescription = "",
            modifier = Modifier.size(62.dp)
        )
        Space(8)
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomText(card.cardname ?: "", fontSize = 13, fontWeight = FontWeight.Bold)
                Space(8)
                // The 4dp padding comes before clickable in the modifier chain, so the tap area is
                // the tag itself and not the padded margin around it.
                Box(
                    Modifier
                        .padding(4.dp)
                        .clickable(onClick = { dialogState.value = true })) {
                    TextTag(s = "使用说明", color = Color(0xFFFCAF14))
                }
            }

            Space(4)
            // A missing stock value shows as "0" instead of the text null.
            CustomText("剩余:${card.cardkucun ?: "0"}", color = C9)
            Space(4)
            CustomText(card.cardcontent ?: "", color = C9, maxLines = 2)
        }
        Space(8)
        // fillMaxHeight stretches the claim button to the row's 86dp. Only the end corners are
        // rounded, so the button sits flush against the text column.
        Box(
            Modifier
                .fillMaxHeight()
                .width(80.dp)
                .background(Color(0xFFFF9100), RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp))
                .clickable { click(card) }
        ) {
            CenterText(text = "立即领取", color = WHITE)
        }
        // The dialog is shown and dismissed through the same dialogState that the instructions tag
        // sets to true.
        CustomDialog(dialogState) {
            Column(
                Modifier
                    .background(WHITE, RS10)
            ) {
                Box(
                    Modifier
                        .height(54.dp)
                        .fillMaxWidth()
                        .align(Alignment.End)
                ) {
                    CenterText(
                        text = "礼包详情",
                        modifier = Modifier.fillMaxSize(),
                        color = C2,
                        fontSize = 17,
                        fontWeight = FontWeight.Bold
                    )
                    // Remembered so the close handler is created only once per dialog
                    val closeDialog = remember { CloseCardDialog(dialogState) }
                    // size(54) comes before clickable and padding(14), so the whole 54dp square
                    // responds to taps while the icon is drawn in the inner 26dp.
                    Image(
                        painter = painterResource(R.mipmap.close),
                        contentDescription = "",
                        modifier = Modifier
                            .size(54.dp)
                            .clickable(onClick = closeDialog)
                            .padding(14.dp)
                    )
                }
                Column(
                    Modifier
                        .padding(horizontal = 15.dp)
                        .padding(bottom = 36.dp)
                ) {
                    CardDetailTitle("礼包内容")
                    CustomText(card.cardcontent ?: "", color = C6, paddingStart = 12)
                    CardDetailTitle("使用说明")
                    CustomText("领取后,请在游戏内兑换", color = C6, paddingStart = 12)
                    CardDetailTitle("有效期")
                    // The expiry text only formats when endtime parses as a Long. For example,
                    // "abc", an empty string or null all fall back to the fixed lifetime text.
                    CustomText(
                        card.endtime?.toLongOrNull()?.parseTime() ?: "游戏生命周期内,始终可用",
                        color = C6,
                        paddingStart = 12
                    )
                }
            }
        }
    }
}

/**
 * Section heading used inside the card popup: an 8dp round dot with a diagonal orange gradient,
 * followed by bold 13sp text.
 */
@Composable
fun CardDetailTitle(s: String) {
    Row(
        Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Brush.linearGradient without start and end points runs across the box's full bounds, and
        // CircleShape clips the gradient to a dot.
        Box(Modifier.size(8.dp).background(Brush.linearGradient(listOf(Color(0XFFFFAD00), Color(0XFFFF4100))), CircleShape))
        Space(4)
        CustomText(s, fontSize = 13, fontWeight = FontWeight.Bold)
    }
}
