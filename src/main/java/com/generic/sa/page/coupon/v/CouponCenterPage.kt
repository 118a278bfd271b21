/*
 * Shows a coupon center screen and draws one shop coupon card. The page collects the view model's
 * coupon list as Compose state and shows a sticky header, then either one row per coupon or a
 * single empty-state item. A launched effect asks the view model to load coupons after the first
 * composition, so the empty item shows until the list state holds data. The card renders one
 * nullable bean, falling back to default text for missing fields, and reports taps through the
 * caller's action with the coupon id.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.generic.sa.page.coupon.m.CouponCenterBean
import com.generic.sa.page.coupon.vm.CouponViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.RoundedCornerGradientButton
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C277
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CouponCenterPage(
    bs: BackStack<PageRoute>,
    vm: CouponViewModel = viewModel(),
) {
    // Reading this State inside the LazyColumn content makes the list rebuild whenever the view
    // model emits a new list.
    val list2 = vm.couponCenterList2.collectAsState()

    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(CF3),
    ) {
        // The header stays pinned at the top while the rows scroll beneath it.
        stickyHeader(content = CouponCenterHeader(bs))
        val list = list2.value
        // Both a null list and an empty list take the empty branch, so the page never shows zero
        // rows.
        if (!list.isNullOrEmpty()) {
            // The row builder gets the State object rather than the snapshot `list`, so each row
            // can read the current value at its index.
            items(list.size, itemContent = CouponCenterListItem(list2, vm))
        } else {
            item(content = CouponCenterItems.emptyItem)
        }
    }
    // The constant key means the load starts once when the page enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(key1 = 1) {
        vm.getCouponCenter()
    }
}

/**商城专属优惠券*/
@Composable
fun MallCouponItem(bean: CouponCenterBean?, action: (String) -> Unit) {
    // The card is split across its width into an 86dp badge, a weighted text column that takes the
    // remaining space, a 1dp divider and a 95dp action column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .height(86.dp)
            .background(WHITE, RS10),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the left corners are rounded, so the gradient badge matches the card's rounded
        // outline.
        ConstraintLayout(
            modifier = Modifier
                .width(86.dp)
                .fillMaxHeight()
                .background(Brush.linearGradient(arrayListOf(C277, Color(0xFF0257FF))), RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp))
        ) {
            // The packed horizontal chain centres the currency sign and the amount as a pair, and
            // the packed vertical chain stacks the amount above the condition text.
            val (price, amount, useCdt) = createRefs()
            createHorizontalChain(price, amount, chainStyle = ChainStyle.Packed)
            createVerticalChain(amount, useCdt, chainStyle = ChainStyle.Packed)

            Text(
                text = "¥",
                Modifier.constrainAs(price) { MallPriceConstraints(amount)(this) },
                color = WHITE,
                fontSize = 17.sp,
            )
            // A missing bean or amount shows "1" instead of leaving the badge empty.
            Text(
                text = bean?.amount ?: "1",
                modifier = Modifier.constrainAs(amount) { MallAmountConstraints(price, useCdt)(this) },
                color = WHITE,
                fontSize = 42.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = bean?.use_cdt ?: "",
                modifier = Modifier.constrainAs(useCdt) { MallConditionConstraints(amount)(this) },
                color = WHITE,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }

        Column(
            Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = bean?.coupon_name ?: "",
                color = C2,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            Space(2)
            Text(
                text = "·${bean?.range ?: ""}",
                color = C9,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            Space(2)
            // The limit count also falls back to "1" when the bean or field is null.
            Text(
                text = "·限兑换${bean?.user_limit_count ?: "1"}次",
                color = C9,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Padding comes before background, so the divider line is drawn 12dp shorter at each end
        // than the card height.
        Box(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .padding(vertical = 12.dp)
                .background(CF3)
        )

        Column(
            modifier = Modifier
                .width(95.dp)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = "免费领号",
                    color = C277,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Space(12)
            // The tap passes the bean's coupon id to the caller, or a blank id when the bean or id
            // is null.
            RoundedCornerGradientButton(
                width = 80,
                height = 24,
                radius = 12,
                color1 = Color(0xFF2A72FF),
                color2 = Color(0xFF499DFF),
                text = "免费领号",
                action = { action(bean?.coupon_id ?: "") }
            )
        }
    }
}
