/*
 * Renders the list of MyGameCardData entries. MyGameCardPage turns the view model's StateFlow into
 * Compose state and builds a lazy column: a pinned header, a gap, then either one row per entry or
 * a single empty view. It calls requestMyCard once. MyGameCardItem draws each row: icon, game
 * name, card code, claim time and a button that copies the code.
 */
package com.generic.sa.page.card.v

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.generic.sa.ext.parseTime
import com.generic.sa.page.card.m.MyGameCardData
import com.generic.sa.page.card.vm.CardViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.RoundedCornerGradientButton
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.image.NetworkImageIcon
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.TextRed
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyGameCardPage(bs: BackStack<PageRoute>, vm: CardViewModel = viewModel()) {
    // The no-argument collectAsState exists only for StateFlow; the State object is kept so item
    // lambdas read the latest list.
    val listState = vm.getMyGameCardData().collectAsState()
    val list by listState
    LazyColumn(Modifier.fillMaxSize().background(WHITE)) {
        // Pinned at the top while rows scroll beneath it.
        stickyHeader(content = MyGameCardHeader(bs))
        item { Space(10) }
        // Reading list here recomposes the column on each emission; e.g. three entries give rows 0
        // to 2, while an empty list gives only the empty view.
        if (list.isNotEmpty()) {
            // Item content reads the collected list through its state
            items(list.size, itemContent = MyGameCardListItem(listState))
        } else item(content = CardItems.MyCard.emptyItem)
    }
    // The constant key launches the request once when the page enters composition, not on
    // recomposition, and cancels it if the page leaves first.
    LaunchedEffect(1) {
        vm.requestMyCard()
    }
}

@Composable
fun MyGameCardItem(d: MyGameCardData) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(79.dp)
            .padding(horizontal = 15.dp, vertical = 0.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        val gameIcon = d.gameicon ?: ""
        NetworkImageIcon(url = gameIcon, modifier = Modifier.size(46.dp))
        // weight(1f) hands the text column only the width left after the 46dp icon and the button,
        // keeping the button on the row.
        Column(
            Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            Text(
                text = d.gamename ?: "",
                color = C2,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            Space(2)
            Row(Modifier, Arrangement.Start, Alignment.Top) {
                // The fixed 80dp label width lines up both value texts.
                Text(
                    text = "礼包码：",
                    modifier = Modifier.width(80.dp),
                    color = C2,
                    fontSize = 12.sp
                )
                Text(
                    text = d.card ?: "",
                    color = TextRed,
                    fontSize = 12.sp
                )
            }
            Space(1)
            Row(Modifier, Arrangement.Start, Alignment.Top) {
                Text(
                    text = "领取时间：",
                    modifier = Modifier.width(80.dp),
                    color = C2,
                    fontSize = 12.sp
                )
                // A missing gettime falls back to now in whole seconds, e.g. 5,123 ms gives 5,
                // before parseTime formats it.
                val time = (d.gettime ?: System.currentTimeMillis() / 1000).parseTime()
                Text(
                    text = time,
                    color = C2,
                    fontSize = 12.sp
                )
            }
        }
        // Its action copies card, or an empty string when card is null, then always shows the same
        // short toast.
        RoundedCornerGradientButton(
            width = 60,
            height = 30,
            radius = 15,
            color1 = Color(0xFF4384F7),
            color2 = Color(0xFF2659F6),
            text = "复制",
            fontSize = 12,
            action = {
                ClipboardUtils.copyText(d.card ?: "")
                ToastUtils.showShort("复制成功.")
            }
        )
    }
}
