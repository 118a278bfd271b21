/*
 * Shows the user's coupons in three tabs (unused, used and expired), each backed by its own list
 * and page counter in CouponViewModel. MyCouponPage collects the view model's flows, draws a tab
 * bar whose taps write myCouponTab, and hands the active tab's list and item renderer to
 * CouponListContent. A LaunchedEffect keyed on the tab and all three page numbers asks the view
 * model for data, so switching tabs or raising a page counter is what triggers a fetch.
 * MyCouponItem draws one coupon card for every tab, with its type argument choosing colours,
 * images and the stamp. Each card can open a usage dialog built from CouponInfoRow and CouponStepRow.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.R
import com.generic.sa.page.coupon.vm.CouponViewModel
import com.generic.sa.page.main.game.m.Coupon
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.EmptyView
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.dialogs.CustomDialog
import com.generic.sa.ui.swipe.SwipeToLoadLayout
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C3
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.C8
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/**
 * Reads every view-model flow through collectAsState, so a new value recomposes the page. The bs
 * back stack is used only to pop this page from the title bar.
 */
@Composable
fun MyCouponPage(bs: BackStack<PageRoute>, vm: CouponViewModel = viewModel()) {
    // tab holds 1, 2 or 3. The when below renders no list for any other value, though the
    // LaunchedEffect still fetches with page1 in that case.
    val tab = vm.myCouponTab.collectAsState()
    val couponList1 = vm.couponList1.collectAsState()
    val couponList2 = vm.couponList2.collectAsState()
    val couponList3 = vm.couponList3.collectAsState()
    // The page values are read here only to key the LaunchedEffect and to pick the active tab's
    // page for the fetch.
    val page1 = vm.page1.collectAsState()
    val page2 = vm.page2.collectAsState()
    val page3 = vm.page3.collectAsState()
    val loadMore = vm.loadMoreState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        // The trailing lambda is the title bar's back action; popping the route returns to the
        // previous page.
        CommonTitleBar("我的优惠券", weight = FontWeight.ExtraBold) {
            bs.pop()
        }
        // Fixed 54dp tab bar. The underline and the click areas are positioned against each
        // title's ref, so they follow the titles wherever the chain places them.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .background(CF3)
        ) {
            // tab titles, click areas and the underline shown below the selected title
            val (t1, t2, t3, c1, c2, c3, b1, b2, b3) = createRefs()
            // The spread chain distributes the three titles evenly across the width. The start and
            // end links inside each title's constrainAs repeat the same chain links.
            createHorizontalChain(t1, t2, t3, chainStyle = ChainStyle.Spread)

            // Only the selected tab draws its 40x8dp gradient bar. It is bottom-aligned with the
            // title, so it lies across the lower part of the text. Because it is declared before
            // the Texts, it is drawn underneath them.
            if (tab.value == 1)
                Box(
                    Modifier
                        .width(40.dp)
                        .height(8.dp)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFFFF9B28),
                                    Color(0xABFFC628),
                                    Color.Transparent,
                                )
                            ), shape = RoundedCornerShape(4.dp)
                        )
                        .constrainAs(b1) {
                            start.linkTo(t1.start)
                            end.linkTo(t1.end)
                            bottom.linkTo(t1.bottom)
                        }
                )

            // Underline for the second title, identical to the first apart from its ref and
            // anchor.
            if (tab.value == 2)
                Box(
                    Modifier
                        .width(40.dp)
                        .height(8.dp)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFFFF9B28),
                                    Color(0xABFFC628),
                                    Color.Transparent,
                                )
                            ), shape = RoundedCornerShape(4.dp)
                        )
                        .constrainAs(b2) {
                            start.linkTo(t2.start)
                            end.linkTo(t2.end)
                            bottom.linkTo(t2.bottom)
                        }
                )

            if (tab.value == 3)
                Box(
                    Modifier
                        .width(40.dp)
                        .height(8.dp)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFFFF9B28),
                                    Color(0xABFFC628),
                                    Color.Transparent,
                                )
                            ), shape = RoundedCornerShape(4.dp)
                        )
                        .constrainAs(b3) {
                            start.linkTo(t3.start)
                            end.linkTo(t3.end)
                            bottom.linkTo(t3.bottom)
                        }
                )
            // Titles map to tab values 1, 2 and 3: unused, used and expired. The selected title
            // switches to C2 and bold; the others stay C9 and normal weight.
            Text(
                "未使用",
                modifier = Modifier.constrainAs(t1) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(t2.start)
                },
                fontSize = 15.sp,
                color = if (tab.value == 1) C2 else C9,
                fontWeight = if (tab.value == 1) FontWeight.Bold else FontWeight.Normal
            )
            Text(
                "已使用",
                modifier = Modifier.constrainAs(t2) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(t1.end)
                    end.linkTo(t3.start)
                },
                fontSize = 15.sp,
                color = if (tab.value == 2) C2 else C9,
                fontWeight = if (tab.value == 2) FontWeight.Bold else FontWeight.Normal
            )
            Text(
                "已过期",
                modifier = Modifier.constrainAs(t3) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(t2.end)
                },
                fontSize = 15.sp,
                color = if (tab.value == 3) C2 else C9,
                fontWeight = if (tab.value == 3) FontWeight.Bold else FontWeight.Normal
            )
            // Transparent 100dp tap targets, centred on each title and filling the bar's height,
            // so a tap need not hit the text exactly. They are declared after the Texts, so they
            // sit on top and receive the click. The selected tab has no target, so tapping it
            // again does nothing.
            if (tab.value != 1)
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(100.dp)
                        .constrainAs(c1) {
                            start.linkTo(t1.start)
                            end.linkTo(t1.end)
                        }
                        .clickable { vm.myCouponTab.value = 1 }
                )
            if (tab.value != 2)
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(100.dp)
                        .constrainAs(c2) {
                            start.linkTo(t2.start)
                            end.linkTo(t2.end)
                        }
                        .clickable { vm.myCouponTab.value = 2 }
                )
            if (tab.value != 3)
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(100.dp)
                        .constrainAs(c3) {
                            start.linkTo(t3.start)
                            end.linkTo(t3.end)
                        }
                        .clickable { vm.myCouponTab.value = 3 }
                )
        }
        // Each branch passes one tab's list, load-more flag and item renderer. The onLoadMore
        // lambda re-reads the view model's flag when it is called and only then increments that
        // tab's page. The LaunchedEffect below turns that increment into a fetch.
        when (tab.value) {
            1 -> {
                CouponListContent(vm.isPage1LoadMore, vm, couponList1.value, onLoadMore = {
                    if (vm.isPage1LoadMore)
                        vm.page1.value = vm.page1.value + 1
                }) {
                    UnUsedCouponItem(it)
                }
            }

            2 -> {
                CouponListContent(vm.isPage2LoadMore, vm, couponList2.value, onLoadMore = {
                    if (vm.isPage2LoadMore)
                        vm.page2.value = vm.page2.value + 1
                }) {
                    UsedCouponItem(it)
                }
            }

            3 -> {
                CouponListContent(vm.isPage3LoadMore, vm, couponList3.value, onLoadMore = {
                    if (vm.isPage3LoadMore)
                        vm.page3.value = vm.page3.value + 1
                }) {
                    ExpireCouponItem(it)
                }
            }

            else -> {}
        }
    }
    // Keyed on the tab and all three page numbers, so selecting a tab or raising any page restarts
    // the effect; the page sent is always the active tab's. Example: with tab 2 and page2 at 3,
    // the effect calls getMyCouponData(2, 3).
    LaunchedEffect(tab.value, page1.value, page2.value, page3.value) {
        vm.getMyCouponData(tab.value, when (tab.value) {
            2 -> page2.value
            3 -> page3.value
            else -> page1.value
        })
    }
}

/**
 * Wraps one tab's list in SwipeToLoadLayout, giving it the shared loadMoreState value and a
 * callback. The callback decides whether a further page is requested.
 */
@Composable
fun CouponListContent(
    loadMore: Boolean,
    vm: CouponViewModel,
    list: List<Coupon>,
    onLoadMore: () -> Unit,
    item: @Composable (Coupon) -> Unit
) {
    // loadMoreState is a single flag shared by all three tabs. It is read here and rewritten by
    // the callback below.
    SwipeToLoadLayout(vm.loadMoreState.value, {
        // When items are on screen, the tab's loadMore flag is copied into the shared state before
        // onLoadMore runs, so a tab with no further pages reports false. When there are no items,
        // the state is cleared and onLoadMore is skipped, so no page is requested.
        if (list.isNotEmpty()) {
            vm.loadMoreState.value = loadMore
            onLoadMore()
        } else
            vm.loadMoreState.value = false
    }) {
        // An empty list shows EmptyView in place of the LazyColumn, still inside
        // SwipeToLoadLayout.
        if (list.isEmpty())
            EmptyView()
        else
            LazyColumn(content = {
                items(list) { item(it) }
            })
    }
}


/**
 * Expired card: a grey gradient and type 3, which selects the past-due stamp and the second tag
 * image.
 */
@Composable
fun ExpireCouponItem(coupon: Coupon) {
    MyCouponItem(
        Color(0xD6AFAFAF),
        Color(0xD6A2A2A2),
        3,
        coupon
    )
}

/**
 * Used card: the same grey gradient as expired, with type 2 selecting the used stamp instead.
 */
@Composable
fun UsedCouponItem(coupon: Coupon) {
    MyCouponItem(
        Color(0xD6AFAFAF),
        Color(0xD6A2A2A2),
        2,
        coupon
    )
}

/**
 * Unused card: its own gradient pair and type 1, which hides the stamp and uses the C2 name colour
 * and the TextOrange link colour.
 */
@Composable
fun UnUsedCouponItem(coupon: Coupon) {
    MyCouponItem(
        Color(0xD6FF8202),
        Color(0xD6FFB028),
        1,
        coupon
    )
}

/**
 * Draws one 86dp coupon card. type 1 is treated as unused. Any other value greys the name,
 * switches the tag image and shows a stamp: the used image for 2 and the past-due image for
 * everything else. showD is remembered per card, so each card controls its own usage dialog.
 */
@Composable
fun MyCouponItem(c1: Color, c2: Color, type: Int = 1, coupon: Coupon) {
    val showD = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(86.dp)
            .padding(horizontal = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The two halves split the row by weight 81:249. With a row 330dp wide after the 15dp side
        // padding, that gives 81dp for the amount and 249dp for the details. The inner corners are
        // square, so the halves join into one card.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(81f)
                    .fillMaxHeight()
                    .background(
                        brush = Brush.linearGradient(listOf(c1, c2)),
                        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 10.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    // The packed horizontal chain keeps ¥ beside the amount. The packed vertical
                    // chain stacks the amount over the condition as one centred block.
                    val (yen, amount, condition) = createRefs()
                    createHorizontalChain(yen, amount, chainStyle = ChainStyle.Packed)
                    createVerticalChain(amount, condition, chainStyle = ChainStyle.Packed)
                    Text(
                        "¥",
                        modifier = Modifier.constrainAs(yen) {
                            // ¥ follows the amount's baseline with a 4dp gap, so the 17sp sign
                            // lines up with the 38sp digits.
                            end.linkTo(amount.start, 4.dp)
                            baseline.linkTo(amount.baseline)
                        },
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = WHITE
                    )
                    Text(
                        "${coupon.amount ?: 1}",
                        modifier = Modifier.constrainAs(amount) {
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        },
                        fontSize = 38.sp,
                        fontWeight = FontWeight.Bold,
                        color = WHITE
                    )
                    // Centred across the left half by linking to both parent edges, separately
                    // from the ¥ and amount chain.
                    Text(
                        "(${coupon.useCdt})",
                        modifier = Modifier.constrainAs(condition) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        fontSize = 11.sp,
                        color = WHITE
                    )
                }

            }
            Box(
                modifier = Modifier
                    .weight(249f)
                    .fillMaxHeight()
                    .background(
                        WHITE, RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 10.dp,
                            bottomEnd = 10.dp,
                            bottomStart = 0.dp
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    // name, expiry and range form a packed vertical chain, so the three lines are
                    // centred vertically as a block, each inset 15dp from the start.
                    val (name, expiry, range, usage, tag, stamp) = createRefs()
                    createVerticalChain(name, expiry, range, chainStyle = ChainStyle.Packed)
                    // used / expired stamp
                    if (type != 1)
                        // A 63dp image pinned to the bottom-end corner. It is declared before the
                        // texts, so the usage link drawn later sits above it.
                        Image(
                            painter = painterResource(id = if (type == 2) R.mipmap.ic_funny_coupon_used else R.mipmap.ic_funny_coupon_past_due),
                            modifier = Modifier
                                .size(63.dp)
                                .constrainAs(stamp) {
                                    bottom.linkTo(parent.bottom)
                                    end.linkTo(parent.end)
                                },
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds
                        )
                    Text(
                        "${coupon.couponName}",
                        modifier = Modifier.constrainAs(name) {
                            start.linkTo(parent.start, 15.dp)
                        },
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (type == 1) C2 else C9
                    )
                    // The 5dp top padding is applied before constrainAs, so it becomes part of
                    // expiry's measured size. This adds space below the name inside the chain.
                    Text(
                        "·${coupon.expiry}",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .constrainAs(expiry) {
                                start.linkTo(parent.start, 15.dp)
                            },
                        fontSize = 12.sp,
                        color = C9
                    )
                    Text(
                        "·${coupon.range}",
                        modifier = Modifier.constrainAs(range) {
                            start.linkTo(parent.start, 15.dp)
                        },
                        fontSize = 12.sp,
                        color = C9
                    )
                    // Opens this card's dialog by setting showD. The link colour also follows
                    // type.
                    Text(
                        "使用方法 >",
                        modifier = Modifier
                            .constrainAs(usage) {
                                end.linkTo(parent.end, 15.dp)
                                bottom.linkTo(parent.bottom, 15.dp)
                            }
                            .clickable {
                                showD.value = true
                            },
                        fontSize = 12.sp,
                        color = if (type == 1) TextOrange else C2
                    )
                    // Corner tag at the top-end, stretched to 42x35dp with FillBounds. It is
                    // declared last, so it draws above the rest of the right half.
                    Image(
                        painter = painterResource(id = if (type == 1) R.mipmap.coupon_tag1 else R.mipmap.coupon_tag2),
                        modifier = Modifier
                            .width(42.dp)
                            .height(35.dp)
                            .constrainAs(tag) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            },
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                }

            }
        }
    }

    // The dialog exists only while showD is true. The same state object is handed to CustomDialog,
    // and the bottom button clears it.
    if (showD.value)
        CustomDialog(
            showDialog = showD,
            width = 300.dp
        ) {
            Column(
                modifier = Modifier
                    .width(300.dp)
                    .wrapContentHeight()
                    .background(WHITE),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(42.dp)
                        .background(TextOrange),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "使用方法", color = WHITE, fontSize = 14.sp)
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Space(12)
                    // The scope text is fixed for every coupon. Validity and condition come from
                    // the coupon, with a null value shown as empty text.
                    CouponInfoRow(l = "可用范围", r = "任意游戏(特殊以及限制游戏除外)")
                    Space(4)
                    CouponInfoRow(l = "有效期", r = coupon.expiry ?: "")
                    Space(4)
                    CouponInfoRow(l = "使用条件", r = coupon.useCdt ?: "")
                    Space(12)
                    // The steps are fixed text, numbered by CouponStepRow's circle badges.
                    Text(text = "使用方法 : ", color = C3, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    Space(4)
                    CouponStepRow(l = "1", r = "使用APP账号登录游戏.")
                    Space(4)
                    CouponStepRow(l = "2", r = "在游戏内购买道具.")
                    Space(4)
                    CouponStepRow(l = "3", r = "在支付页面选择可用的代金券,完成支付.")
                    Space(10)
                    HLine()
                }

                // Full-width 42dp dismiss area. Setting showD to false removes the dialog on the
                // next recomposition.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(42.dp)
                        .background(WHITE)
                        .clickable {
                            showD.value = false
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "我知道了", color = C8, fontSize = 15.sp)
                }
            }
        }
}

/**
 * Label, colon and value on one 18dp row. The label's fixed 62dp width keeps the colons of stacked
 * rows aligned.
 */
@Composable
fun CouponInfoRow(l: String, r: String) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .height(18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = l, modifier = Modifier.width(62.dp), color = C3, fontSize = 13.sp)
        Text(text = " : ", color = C3, fontSize = 13.sp)
        Text(text = r, color = C6, fontSize = 12.sp)
    }
}

/**
 * Numbered step row: the number is centred in an 18dp TextOrange circle, followed by a 10dp gap
 * and the step text.
 */
@Composable
fun CouponStepRow(l: String, r: String) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .height(18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(18.dp)
                .background(TextOrange, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(text = l, color = WHITE, fontSize = 12.sp)
        }
        Space(10)
        Text(text = r, color = C6, fontSize = 12.sp)
    }
}
