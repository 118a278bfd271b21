/*
 * Renders the points screen as one vertically scrolling column. It shows a gradient header with
 * the sign-in streak, five daily sign-in cells and a sign button, then the user's point balance
 * with a shortcut to the coupon center, then a list of reward tasks. Every displayed value comes
 * from StateFlows collected from the page view model and from App.vm.userInfo, so the screen
 * recomposes whenever one of them emits. A one-time LaunchedEffect asks the view model to load its
 * data. Taps either call back into the view model (sign, getReward) or push another route onto the
 * BackStack. The small composables and the two state helpers below keep each day cell and task row
 * laid out the same way.
 */
package com.generic.sa.page.integral.v

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.generic.sa.App
import com.generic.sa.R
import com.generic.sa.ext.toastShort
import com.generic.sa.page.integral.vm.IntegralViewModel
import com.generic.sa.page.user.m.integral
import com.generic.sa.route.PageRoute
import com.generic.sa.route.jump
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/**
 * 积分页面
 */
@Composable
fun IntegralPage(
    bs: BackStack<PageRoute>,
    vm: IntegralViewModel = viewModel()
) {
    // userInfo lives on the app-wide view model rather than this page's one; the balance text
    // further down is read from it through integral().
    val userRes by App.vm.userInfo.collectAsState()
    // Each task state is an Int code. The tap handlers below treat values <= 0 as not started
    // (open the page where it is done), 1 as reward ready to claim, and anything else as finished.
    val iconState by vm.iconTaskState.collectAsState()
    val signerState by vm.signerTaskState.collectAsState()
    val gameTaskState by vm.gameTaskState.collectAsState()
    val nickState by vm.nickTaskState.collectAsState()

    // signData is nullable until the view model has loaded it, so every read of it below falls
    // back to 0 or to a placeholder date.
    val signData by vm.signData.collectAsState()

    // Header heights are all derived from aspect ratios, so the whole header scales with screen
    // width instead of using fixed heights.
    Column(Modifier.verticalScroll(rememberScrollState())) {

        // Height is width divided by the ratio; on a 360dp-wide screen this gives about 514dp for
        // the gradient header.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.7003891f)
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(0xFFFD705E),
                            Color(0xFFFCA256)
                        )/*总节点数至少为2，即colors.size>=2*/,
                        start = Offset.Zero,
                        end = Offset.Infinite
                    )
                ),
        ) {
            // With the 24dp top padding, the artwork on a 360dp screen is 360 / 1.0445683 ≈ 345dp
            // tall. The card below is pinned to the bottom of the header and overlaps it.
            Image(
                painter = painterResource(id = R.mipmap.integral_top_bg),
                contentDescription = "background",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .aspectRatio(1.0445683f)
            )

            // Horizontal padding is applied before the ratio, so on a 360dp screen the card is
            // 330dp wide and 330 / 1.7634408 ≈ 187dp tall, anchored to the header's bottom edge.
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .aspectRatio(1.7634408f)
            ) {
                val (signRow, signInfo, taskHeader) = createRefs()

                Box(
                    modifier = Modifier
                        .constrainAs(signInfo) {
                            top.linkTo(parent.top)
                            // The banner's start and end are tied to taskHeader, so the orange
                            // strip lines up with the white card beneath it.
                            start.linkTo(taskHeader.start)
                            end.linkTo(taskHeader.end)
                        }
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(Color(0xFFFBB633))
                        .shadow(Dp.Hairline)
                ) {
                    // Missing values render as zero: with signData still null this reads "0天" for
                    // both the streak and the total.
                    val text = "您已连续签到" +
                            "${signData?.continued_days ?: 0}天" +
                            ", 累计签到" +
                            "${signData?.signed_days ?: 0}天"

                    Text(
                        text = text,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 8.dp),
                        color = WHITE,
                        fontSize = 13.sp
                    )
                }
                // Stretches from the banner's bottom to the card's bottom. Only its bottom corners
                // are rounded, so it visually continues the banner above it.
                Box(
                    modifier = Modifier
                        .constrainAs(taskHeader) {
                            top.linkTo(signInfo.bottom)
                            bottom.linkTo(parent.bottom)
                        }
                        .background(
                            WHITE,
                            RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                        )
                        .shadow(Dp.Hairline)
                ) {
                    // This rule text is static. The points actually shown in the day cells come
                    // only from sign_list.
                    Text(
                        text = "每日签到可获得10积分，连续签到积分在原来基础上+10，最 高可达50积分/每日！断签则重新开始哟！",
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 15.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        color = TextOrange,
                        fontSize = 12.sp,
                        lineHeight = 14.sp
                    )
                }
                // This Row has no constrainAs, so ConstraintLayout places it at the parent's
                // top-start, over the top edge of the banner.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // 0..7 is inclusive, so eight tag images are spread evenly across the width.
                    for (i in 0..7)
                        Image(
                            painter = painterResource(id = R.mipmap.integral_tag),
                            contentDescription = "",
                            modifier = Modifier.width(15.dp).height(12.dp)
                        )
                }
                val divider = createRef()
                Divider(
                    modifier = Modifier
                        .constrainAs(divider) {
                            // Only the bottom is linked, so the divider sits along the bottom edge
                            // of the white card.
                            bottom.linkTo(taskHeader.bottom)
                        }
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    color = CF3
                )

                // Anchored to the top of the white card. With bottom alignment, each 73dp-tall
                // cell puts its circle near the bottom and the date above it.
                Row(
                    modifier = Modifier
                        .constrainAs(signRow) {
                            top.linkTo(taskHeader.top)
                        }
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .height(73.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The five cells read sign_list by fixed positions 0 to 4. When signData or
                    // sign_list is null, the cells show the placeholder dates "1-1" to "1-5" and 0
                    // points, which makes their circles grey.
                    SignItem(
                        date = signData?.sign_list?.get(0)?.day_time ?: "1-1",
                        integral = signData?.sign_list?.get(0)?.integral ?: 0
                    )
                    SignItem(
                        date = signData?.sign_list?.get(1)?.day_time ?: "1-2",
                        integral = signData?.sign_list?.get(1)?.integral ?: 0
                    )
                    SignItem(
                        date = signData?.sign_list?.get(2)?.day_time ?: "1-3",
                        integral = signData?.sign_list?.get(2)?.integral ?: 0
                    )
                    SignItem(
                        date = signData?.sign_list?.get(3)?.day_time ?: "1-4",
                        integral = signData?.sign_list?.get(3)?.integral ?: 0
                    )
                    SignItem(
                        date = signData?.sign_list?.get(4)?.day_time ?: "1-5",
                        integral = signData?.sign_list?.get(4)?.integral ?: 0
                    )

                    // The page does not change any state on tap. Whatever vm.userSign does can only
                    // reach this UI through the flows collected at the top.
                    SignButton {
                        vm.userSign()
                    }
                }
            }
        }

        // Balance row: a bordered pill with the current points, then the shop button pushed to the
        // far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(28.dp)
                    .border(1.dp, CF3, RoundedCornerShape(14.dp))
                    .padding(start = 8.dp, end = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "我的积分:",
                    color = C2,
                    fontSize = 12.sp
                )
                Spacer(Modifier.width(8.dp))
                // Re-evaluated whenever App.vm.userInfo emits, so a reward claimed elsewhere shows
                // here once that flow updates.
                Text(
                    text = userRes.integral().toString(),
                    color = TextOrange,
                    fontSize = 14.sp
                )
            }

            // The weighted spacer takes all leftover width, which pushes the shop button to the
            // end of the row.
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .width(70.dp)
                    .height(28.dp)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(0xFFFCA156),
                                Color(0xFFFC705D)
                            )/*总节点数至少为2，即colors.size>=2*/
                        ),
                        shape = RoundedCornerShape(14.dp)
                    )
                    .clickable {
                        // Uses the project's jump extension on the back stack to open the coupon
                        // center; the true flag is passed through unchanged.
                        bs.jump(PageRoute.CouponCenter, true)
                    }
            ) {
                Text(
                    text = "积分商城",
                    modifier = Modifier.align(Alignment.Center),
                    color = WHITE,
                    fontSize = 12.sp
                )
            }
        }
        TaskTitle(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(CF3)
        )
        // The real-name, nickname and avatar tasks pass ids 3, 2 and 1 to getReward. Each handler
        // reads the same state value that its button is drawn from.
        TaskItem(
            imgId = R.mipmap.task1,
            title = "实名认证",
            content = "个人信息绝对保密喔!",
            integral = 50,
            state = signerState,
            action = {
                if (signerState <= 0) {
                    // A not-started real-name task sends the user to the RealSigner page to
                    // complete it.
                    bs.push(PageRoute.RealSigner)
                } else if (signerState == 1) {
                    vm.getReward(3)
                } else {
                    "已完成".toastShort()
                }
            }
        )
        TaskItem(
            imgId = R.mipmap.task2,
            title = "设置昵称",
            content = "快来为自己取个响亮的名称吧!",
            integral = 50,
            state = nickState,
            action = {
                if (nickState <= 0) {
                    // The nickname and avatar tasks both open MeSetting, because both are
                    // completed on that screen.
                    bs.push(PageRoute.MeSetting)
                } else if (nickState == 1) {
                    vm.getReward(2)
                } else {
                    "已完成".toastShort()
                }
            }
        )
        TaskItem(
            imgId = R.mipmap.task3,
            title = "设置头像",
            content = "独特的头像让人一眼记住你哟!",
            integral = 50,
            state = iconState,
            action = {
                if (iconState <= 0) {
                    bs.push(PageRoute.MeSetting)
                } else if (iconState == 1) {
                    vm.getReward(1)
                } else {
                    "已完成".toastShort()
                }
            }
        )
        // No action is passed, so the default empty lambda applies and tapping this button does
        // nothing whatever its state.
        TaskItem(
            imgId = R.mipmap.task4,
            title = "每日登陆游戏",
            content = "每日登陆任意游戏，即可获得奖励!",
            integral = 50,
            state = gameTaskState
        )

        // Bottom spacer in the page background colour so the last card does not touch the screen
        // edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .background(CF3)
        )
    }


    // A constant key runs this block once, when IntegralPage enters composition; later
    // recompositions do not repeat the three loads, which are called in this order.
    LaunchedEffect(1) {
        vm.taskStatus()
        vm.signStatus()
        vm.rookieTask()
    }
}

/**
 * One day cell. It fills the parent row's 73dp height, and two weighted spacers split the space
 * above the circle so the date sits centred in it. The circle is yellow when integral > 0 and grey
 * otherwise; for example integral 0 shows a grey "+0", and 20 shows a yellow "+20".
 */
@Composable
fun SignItem(date: String, integral: Int) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .wrapContentWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.weight(1f))
        Text(
            text = date,
            color = C2,
            fontSize = 12.sp
        )
        Spacer(Modifier.weight(1f))
        Box(
            modifier = Modifier
                .size(29.dp)
                .background(
                    Color(if (integral > 0) 0xFFFED444 else 0xFFAAAAAA),
                    shape = CircleShape
                )
        ) {
            Text(
                text = "+$integral",
                modifier = Modifier.align(Alignment.Center),
                color = WHITE,
                fontSize = 13.sp
            )
        }
        Spacer(Modifier.height(5.dp))
    }
}

/**
 * A 40dp orange circle whose whole area is clickable and forwards the tap to the caller's action.
 */
@Composable
fun SignButton(action: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(TextOrange, shape = CircleShape)
            .clickable { action() }
    ) {
        Text(
            text = "签到",
            modifier = Modifier.align(Alignment.Center),
            color = WHITE,
            fontSize = 12.sp
        )
    }
}

/**
 * Section heading with a small blue bar. The caller's modifier is applied first, then full width
 * and 15dp side padding, so the caller sets height and background.
 */
@Composable
fun TaskTitle(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .width(3.dp)
                .height(14.dp)
                .background(Color(0xFF288DFF), RoundedCornerShape(1.dp))
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "福利任务",
            color = C2,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * One task row. The 86dp outer box uses the page background colour, and the 78dp white card inside
 * it leaves an 8dp gap below each card. integral is only displayed; the button's label and
 * gradient both come from state.
 */
@Composable
fun TaskItem(
    imgId: Int,
    title: String,
    content: String,
    integral: Int,
    state: Int,
    action: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(86.dp)
            .background(CF3)
            .padding(horizontal = 15.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(78.dp)
                .background(WHITE, RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = imgId),
                contentDescription = "",
                modifier = Modifier.size(46.dp)
            )
            Spacer(Modifier.width(8.dp))
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = title,
                    color = C2,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(1.dp))
                Text(
                    text = content,
                    color = C9,
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(5.dp))

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 30.dp),
                    color = CF3
                )

                // The weighted row fills the rest of the column's height, which centres the coin
                // line between the divider and the card bottom.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.coin),
                        contentDescription = ""
                    )

                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = "+$integral" + "积分",
                        color = TextOrange,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // getStateColor is called twice with the same state. It has no side effects, so both
            // calls return the same pair and give a two-stop gradient.
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .height(30.dp)
                    .background(
                        brush = Brush.linearGradient(
                            mutableListOf(
                                getStateColor(state).first,
                                getStateColor(state).second
                            )/*总节点数至少为2，即colors.size>=2*/
                        ),
                        shape = RoundedCornerShape(15.dp)
                    )
                    .clickable { action() }
            ) {
                Text(
                    text = getStateStr(state),
                    modifier = Modifier.align(Alignment.Center),
                    color = WHITE,
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 *  任务状态，不同状态对应的字符串展示
 */
fun getStateStr(state: Int): String {
    // Maps a state code to the button label: 1 gives "领取", 2 (done, from the server) and 10 (claimed
    // here) give "已完成", and every other value, such as 0 or -1, gives "去完成".
    return if (state == 1)
        "领取"
    else if (state >= 2)
        "已完成"
    else "去完成"
}

/**
 *  任务状态，不同状态对应的按钮渐变色
 */
fun getStateColor(state: Int): Pair<Color, Color> {
    // Maps a state code to the button gradient: 1 gives orange, a finished task (2 or 10) grey, and
    // every other value, such as 0, gives blue.
    return if (state == 1)
        Pair(Color(0xFFFCA156), Color(0xFFFC745D))
    else if (state >= 2)
        Pair(Color(0xFFDDDDDD), Color(0xFFB5B5B5))
    else
        Pair(Color(0xFF4384F7), Color(0xFF2659F6))
}
