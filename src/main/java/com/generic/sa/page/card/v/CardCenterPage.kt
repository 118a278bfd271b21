/*
 * Shows the card center as one lazy column: a pinned section title, then the new, hot and full
 * card sections fed by CardViewModel's three state flows. While the full list is empty, the page
 * asks the model to load. The other composables here are building blocks: a vertical list of wide
 * rows, horizontal strips of compact tiles tinted per section, and a section title with an accent
 * bar. Each row and tile opens card details by writing the game id into PageRoute.CardDetail and
 * then jumping to that route.
 */
package com.generic.sa.page.card.v

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.R
import com.generic.sa.page.card.m.CardGame
import com.generic.sa.page.card.vm.CardViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.route.jump
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.components.EmptyView
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.RoundedCornerGradientButton
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.image.NetworkImageIcon
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C277
import com.generic.sa.ui.theme.C277A11
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CCat
import com.generic.sa.ui.theme.CCatA11
import com.generic.sa.ui.theme.MainColor
import com.github.zsoltk.compose.router.BackStack

/*
礼包中心
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CardCenterPage(bs: BackStack<PageRoute>, model: CardViewModel = viewModel()) {
    // collectAsState subscribes to each flow, so the page recomposes whenever the model publishes
    // a new list.
    val hotCards = model.getHotList().collectAsState()
    val newCards = model.getNewList().collectAsState()
    val cards = model.getList().collectAsState()

    LazyColumn(
        Modifier.fillMaxSize()
    ) {
        // stickyHeader keeps this title pinned at the top while the three section items scroll
        // beneath it.
        stickyHeader {
            CardSectionTitle(R.string.new_cart_list)
        }

        item(content = NewCardsSection(bs, newCards))

        item(content = HotCardsSection(bs, hotCards))

        item(content = CardListSection(bs, cards))
    }

    // Load the card data once when nothing has been loaded yet
    if (cards.value.isNullOrEmpty()) {
        // With the constant key 1, the request runs once each time this effect enters composition.
        // Once the list turns non-empty the effect leaves, and a later empty list would launch it
        // again.
        LaunchedEffect(1) {
            model.requestCardData()
        }
    }

}

/**
 * Emits each card as a row followed by a divider, or EmptyView for a null or empty list. The plain
 * loop adds every row at once, so the list is not lazily laid out.
 */
@Composable
fun CardVList(list: List<CardGame>?, bs: BackStack<PageRoute>) {
    if (!list.isNullOrEmpty()) {
        for (g in list) {
            // The tapped card's game id (0 when null) is written to PageRoute.CardDetail before
            // jumping, because the detail route reads it from there.
            CardHItem(g, click = {
                PageRoute.CardDetail.gameId = it.gameid ?: 0
                bs.jump(PageRoute.CardDetail, true)
            })

            Space(8)
            HLine(15)
            Space(8)
        }
    } else {
        EmptyView()
    }
}

@Composable
fun CardHItem(card: CardGame, click: (CardGame) -> Unit) {
    // A 66dp-high row: the icon, a weighted text column taking all leftover width, then the claim
    // button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .height(66.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NetworkImageIcon(card.gameicon ?: "", Modifier.size(66.dp))
        Space(8)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomText(card.gamename ?: "", fontSize = 13, fontWeight = FontWeight.Bold)
            // The two weighted spacers split the free height evenly, placing the stock line midway
            // between the name and the description.
            Spacer(modifier = Modifier.weight(1f))
            // A missing stock shows as 0.
            CustomText("剩余:" + (card.cardkucun?:"0"), color = C9)
            Spacer(modifier = Modifier.weight(1f))
            CustomText(card.cardcontent?:"", color= C9, maxLines = 2)
        }
        Space(8)
        RoundedCornerGradientButton(action = {
            click(card)
        },
            text = "立即领取",)
    }
}

/**
 * A null list draws nothing at all, while an empty list reaches CardHList and shows EmptyView.
 */
@Composable
fun NewCardHList(bs: BackStack<PageRoute>, list: List<CardGame>?) {
    list?.let { CardHList(bs, it, C277, C277A11, false) }
}

/**
 * Same as NewCardHList but with the CCat colors and isHOt true, so the tiles show the hot label.
 */
@Composable
fun HotCardHList(bs: BackStack<PageRoute>, list: List<CardGame>?) {
    list?.let { CardHList(bs, it, CCat, CCatA11, true) }
}

// 推荐卡
@Composable
fun CardHList(
    bs: BackStack<PageRoute>,
    list: List<CardGame>,
    c: Color,
    c11: Color,
    isHOt: Boolean
) {
    if (list.isEmpty()) {
        EmptyView()
    } else {
        // A fixed 110dp strip that scrolls sideways; each tile, including the last, is followed by
        // Space(15).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
                .padding(horizontal = 15.dp)
                .horizontalScroll(
                    rememberScrollState()
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (g in list) {
                CardVItem(bs, g, c, c11, isHOt)
                Space(15)
            }
        }
    }
}

/**
 * A 72dp-wide tile filling the strip's height: the icon, a one-line name cut with an ellipsis, and
 * a tag box whose background c11 and text color c come from the caller.
 */
@Composable
fun CardVItem(
    bs: BackStack<PageRoute>,
    g: CardGame,
    c: Color,
    c11: Color,
    isHot: Boolean = true
) {
    Column(modifier = Modifier
        .fillMaxHeight()
        .width(72.dp)
        .clickable {
            // Same navigation as the rows in CardVList: a null gameid becomes 0.
            PageRoute.CardDetail.gameId = g.gameid ?: 0
            bs.jump(PageRoute.CardDetail, true)
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        NetworkImageIcon(g.gameicon?:"", Modifier.size(66.dp))

        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = g.gamename ?: "",
            color = C2,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .width(70.dp)
                .background(c11)
        ) {
            // isHot picks the tag text; CardHList passes its own flag through unchanged.
            Text(
                text = if (isHot) "热门礼包" else "新手礼包",
                modifier = Modifier.align(Alignment.Center),
                color = c,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Draws a 3x14dp accent bar in MainColor, an 8dp gap, then the string resource in bold 15sp. The
 * default modifier supplies the 50dp height and side padding, so a caller passing its own modifier
 * loses both unless it adds them. fillMaxWidth is always appended.
 */
@Composable
fun CardSectionTitle(
    strId: Int,
    modifier: Modifier = Modifier
        .height(50.dp)
        .padding(horizontal = 15.dp)
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(14.dp)
                .background(MainColor, RoundedCornerShape(1.dp))
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = strId),
            color = C2,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
