/*
 * Shows a scrollable coupon list backed by CouponViewModel. The page collects couponList as state
 * and renders a pinned header with a back action, one card per coupon and a trailing spacer. While
 * the list is empty, an effect asks the view model to load it. Leaving the page clears the list
 * and resets curLoadedCount and curPage, so the next visit loads again from the start. Each card's
 * claim button passes that coupon's id to getCoupon.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.page.coupon.vm.CouponViewModel
import com.generic.sa.page.main.game.m.Coupon
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.RoundedCornerButtonSolid
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.TextRed
import com.github.zsoltk.compose.router.BackStack

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GameCouponPage(
    bs: BackStack<PageRoute>,
    vm: CouponViewModel = viewModel()
) {
    // Every new list emitted by the view model recomposes the page, so loaded or cleared data
    // shows without any manual refresh.
    val list by vm.couponList.collectAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3)
    ){
        // stickyHeader is why the ExperimentalFoundationApi opt-in is needed; it keeps the status
        // bar and title visible while the rows scroll.
        stickyHeader { GameCouponPageHeader(bs) }
        // Rows are built by index, and each row reads list[it] from the list captured in this
        // composition.
        items(list.size){
            GameCouponItem(vm, list[it])
        }
        item {
            // Appended after the last coupon, so it also shows when the list is empty.
            GameCouponItems.spacerItem(this)
        }
    }

    // With a constant key, the load starts once while the list stays empty; it starts again only
    // if the list empties later and this branch re-enters composition.
    if (list.isEmpty()){
        LaunchedEffect(key1 = 0) {
            vm.getCouponList_2()
        }
    }

    // The constant key means onDispose runs only when the page leaves composition, not on each
    // recomposition.
    DisposableEffect(key1 = 0) {
        onDispose {
            vm.apply {
                // Clearing the list is what makes the empty check above trigger a fresh load on
                // the next visit.
                couponList.value = emptyList()
                curLoadedCount = 0
                curPage = 0
            }
        }
    }

}

@Composable
fun GameCouponItem(vm: CouponViewModel, c: Coupon?){
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(104.dp)
            .padding(horizontal = 15.dp)
            .background(WHITE, RS10)
    ) {
        val (flabel, count, level, range, times, btn) = createRefs()
        // The 42dp guideline splits the card: the amount, condition tag and button sit above it,
        // while range and expiry hang below it; the divider is drawn on it.
        val hs = createGuidelineFromTop(42.dp)
        Text(
            text = "¥",
            modifier = Modifier.constrainAs(flabel) {
                start.linkTo(parent.start, 15.dp)
                baseline.linkTo(count.baseline)
            },
            color = TextRed,
            fontSize = 12.sp
        )
        // If the coupon or its amount is null, this shows 1.
        Text(
            text = "${c?.amount ?: 1}",
            modifier = Modifier.constrainAs(count) {
                start.linkTo(flabel.end)
                bottom.linkTo(hs)
            },
            color = TextRed,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = c?.useCdt ?: "",
            modifier = Modifier
                .height(20.dp)
                .border(1.dp, C6)
                .padding(horizontal = 4.dp)
                .constrainAs(level) {
                    start.linkTo(count.end, 8.dp)
                    centerVerticallyTo(count)
                },
            color = C6,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = "·${c?.range ?: ""}",
            modifier = Modifier.constrainAs(range) {
                top.linkTo(hs, 8.dp)
                // The range text shares times' start, which is 15dp from the card edge, and times
                // is stacked under range, so the two lines align.
                start.linkTo(times.start)
            },
            color = C6,
            fontSize = 12.sp
        )
        Text(
            text = "·${c?.expiry ?: ""}，请及时使用",
            modifier = Modifier.constrainAs(times) {
                top.linkTo(range.bottom)
                start.linkTo(parent.start, 15.dp)
            },
            color = C6,
            fontSize = 12.sp
        )
        Box(modifier = Modifier
            .wrapContentSize()
            .constrainAs(btn) {
                end.linkTo(parent.end, 15.dp)
                bottom.linkTo(hs)
            }
        ) {
            // The click routes through claimCoupon, which pulls the id out of the possibly null
            // coupon.
            RoundedCornerButtonSolid( text = "领取"){claimCoupon(vm,c)}
        }
        val line = createRef()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(0.5.dp)
                .constrainAs(line) { top.linkTo(hs) }
                .background(color = CF3)
        )
    }
}

@Composable
fun GameCouponPageHeader(bs: BackStack<PageRoute>) {
    StatusBar()
    // Back pops the top route off the shared back stack.
    CommonTitleBar(title = "优惠券", click = { bs.pop() })
}

/**
 * A null coupon or null id is still sent, as an empty id, instead of skipping the call.
 */
fun claimCoupon(vm: CouponViewModel, c: Coupon?) = vm.getCoupon(c?.couponId ?: "")
