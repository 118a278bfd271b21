/*
 * Renders the exchange-record screen as one scrolling list: a sticky header, then one row per
 * record from the view model's record flow, or a placeholder row when that list is null or empty.
 * An effect asks the view model to load the logs when the page enters composition, and the list
 * updates as the flow emits. Each row is a fixed-height white card laid out by constraint
 * references, with the exchange time on top and the game icon, name, intro and a fixed tag placed
 * around it.
 */
package com.generic.sa.page.main.exchange.v

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.generic.sa.ext.parseTime
import com.generic.sa.page.main.exchange.m.ExchangeDownGameLogBean
import com.generic.sa.page.main.exchange.vm.ExchangeViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.image.NetworkImageIcon
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.TextRed
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/**
 * The opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExchangeRecordPage(
    bs: BackStack<PageRoute>,
    vm: ExchangeViewModel = viewModel()
) {
    // The State object itself is handed to ExchangeRecordItem, so rows read the current list when
    // they compose, while list is delegated from the same state for the checks below.
    val state = vm.record.collectAsState()
    val list by state

    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .background(CF3)) {
        //第一个item是sticky header
        stickyHeader(content = ExchangeRecordHeader(bs))
        //如果 列表 中 有数据 则 创建 数据构成的 列表
        if (!list.isNullOrEmpty())
            // The size fallback of 0 only satisfies nullability, because the isNullOrEmpty check
            // has already ruled out null.
            items(list?.size ?: 0, itemContent = ExchangeRecordItem(state))
        else
            item {
                //数据为空 显示占位
                ExchangeItems.emptyItem(this)
            }
    }

    // The constant key means the request runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(1) {
        vm.requestExchangeLogs()
    }
}


@Composable
fun ExchangeItem(bean: ExchangeDownGameLogBean?) {
    // The 15dp padding sits outside the white background as the page margin, while the 8dp padding
    // applies inside the card.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp)
        .height(98.dp)
        .background(color = WHITE, shape = RS10)
        .padding(8.dp)
    ConstraintLayout(modifier = modifier) {
        // Each of the five references is bound once by constrainAs below.
        val (timeText, icon, gameName, des, tag) = createRefs()
        //时间无法解析时使用默认文本
        val time = bean?.logtime?.toLongOrNull()?.parseTime("yyyy-MM-dd HH:mm:ss") ?: "2021-12-12 09-36-42"
        val timeModifier = Modifier.constrainAs(timeText) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
        Text(
            text = "已兑换（$time）",
            modifier = timeModifier,
            color = TextOrange,
            fontSize = 12.sp,
        )
        // A null bean gives empty strings for the icon, name and intro, so the card still lays out
        // with blank content.
        val imageUrl = bean?.gameicon ?: ""
        NetworkImageIcon(
            imageUrl, modifier = Modifier
                .size(58.dp)
                .constrainAs(icon, ExchangeIconConstraints(timeText)))
        val gName = bean?.gamename ?: ""
        Text(
            text = gName,
            modifier = Modifier.constrainAs(gameName, ExchangeNameConstraints(icon)),
            color = C2,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
        val desText = bean?.intro ?: ""
        Text(
            text = desText,
            modifier = Modifier.constrainAs(des, ExchangeDescConstraints(gameName, icon)),
            color = C9,
            fontSize = 12.sp,
        )
        // The tag text is fixed and does not depend on the bean.
        Text(
            text = "免费领号",
            modifier = Modifier.constrainAs(tag, ExchangeTagConstraints),
            color = TextRed,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
