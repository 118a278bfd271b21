/*
 * Builds the profile tab in Compose: a white column holds a header image and rows of actions, and
 * the customer-service button, the avatar header and the points-and-coupons card sit on top of it
 * in one Box at fixed top offsets. Clicks navigate through the BackStack passed in, either by push
 * or by jump. User state comes from the App.vm.userInfo and App.vm.account flows, so the header,
 * the counts and the real-name and phone actions follow the current user. MePage asks for coupon
 * page 1 whenever the user changes. MeMediumSection asks for the next page while the list length
 * is a non-zero multiple of 12. The switch row reads its starting state from App.kv by key.
 */
package com.generic.sa.page.main.me.v

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.App
import com.generic.sa.R
import com.generic.sa.ext.toastShort
import com.generic.sa.page.coupon.vm.CouponViewModel
import com.generic.sa.page.user.m.checkBindMobile
import com.generic.sa.page.user.m.checkRealSigner
import com.generic.sa.page.user.m.icon
import com.generic.sa.page.user.m.integral
import com.generic.sa.page.user.m.nickname
import com.generic.sa.page.user.m.showMobileStr
import com.generic.sa.page.user.m.username
import com.generic.sa.route.PageRoute
import com.generic.sa.route.jump
import com.generic.sa.ui.image.NetworkImageCircleIcon
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.CE
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.MainColor
import com.github.zsoltk.compose.router.BackStack

/**
 * Entry composable of the tab. vm defaults to the CouponViewModel from viewModel(), and
 * MeMediumSection gets its own by the same default, so both use one instance when they are under
 * the same ViewModel store owner.
 */
@Composable
fun MePage(
    bs: BackStack<PageRoute>,
    vm: CouponViewModel = viewModel()
) {

    // Children are drawn in order, so the overlays declared after the Column sit on top of the
    // header image. Their vertical places come only from top padding, so changing the image height
    // or the offsets 74 and 143 moves them out of step with it.
    Box(modifier = Modifier.fillMaxSize()) {
        // 背景
        Column(modifier = Modifier
            .fillMaxSize()
            .background(WHITE)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.9672132f)
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.me_top_bg),
                    contentDescription = "bg",
                    modifier = Modifier.fillMaxSize()
                )
            }
            Spacer(modifier = Modifier.height(36.dp))


            // 常用
            MeSectionTitle(strId = R.string.changyong)

            // These items navigate with jump, while the policy and settings items push onto bs
            // directly.
            MeActionItem(
                resId = R.mipmap.me_message,
                strId = R.string.message_center,
                action = {
                    jump(bs, PageRoute.MeMessage, true)
                }
            )

            MeActionItem(
                resId = R.mipmap.me_game_card,
                strId = R.string.game_card,
                action = {
                    jump(bs, PageRoute.MyGameCard, true)
                }
            )

            MeSectionTitle(strId = R.string.yinsishezhi)

            // 隐私政策
            MeActionItem(resId = R.mipmap.me_privacy_policy, strId = R.string.privacy_policy, action = {
                bs.push(PageRoute.PrivacyProtocol)
            })
            MeActionItem(resId = R.mipmap.me_user_policy, strId = R.string.user_policy, action = {
                bs.push(PageRoute.UserProtocol)
            })

            // The labels here are literal strings, not resources. The last argument is the key the
            // switch reads its stored state from.
            MeSwitcher("个性化推送", "关闭后,将不会根据你的喜好特征推送通知. ", "personalized_pushes")

            // 其他
            MeSectionTitle(strId = R.string.qita)

            // The user is read from App.vm.userInfo when the click happens, not when the item was
            // composed. A user who passes checkRealSigner only sees a toast; otherwise the
            // real-name page opens.
            MeActionItem(resId = R.mipmap.me_real_signed, strId = R.string.real_signer, action = {
                if (!checkRealSigner(App.vm.userInfo.value)) {
                    jump(bs, PageRoute.RealSigner, true)
                } else {
                    "已实名认证".toastShort()
                }
            })

            // Both outcomes navigate: users without a bound mobile go to binding, and users with
            // one go to unbinding.
            MeActionItem(resId = R.mipmap.me_bind, strId = R.string.bind_mobile, action = {
                if (!checkBindMobile(App.vm.userInfo.value)) {
                    jump(bs, PageRoute.BindPhone, true)
                } else {
                    jump(bs, PageRoute.UnBindPhone, true)
                }
            })

            MeActionItem(resId = R.mipmap.me_setting, strId = R.string.system_setting, action = {
                bs.push(PageRoute.MeSetting)
            })

        }

        // Modifier order matters here. The outer padding places a 48dp touch target 32dp from the
        // top and 6dp from the end, clickable covers all 48dp, and the inner 9dp padding leaves
        // the icon 30dp wide.
        Box(
            modifier = Modifier
                .padding(top = 32.dp, end = 6.dp)
                .size(48.dp)
                .clickable(onClick = OpenCustomerService)
                .padding(9.dp)
                .align(Alignment.TopEnd)
        ) {
            Image(
                painter = painterResource(id = R.mipmap.me_customer_service),
                contentDescription = "CustomerService",
                modifier = Modifier.fillMaxSize()
            )
        }

        //头像 用户名等信息
        MeTopSection(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .align(Alignment.TopCenter)
            .padding(top = 74.dp)
            .height(52.dp), action = {
            bs.push(PageRoute.MeSetting)
        })

        // 中间积分优惠券
        MeMediumSection(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .align(Alignment.TopCenter)
            .padding(top = 143.dp),
            leftAction = {
                jump(bs, PageRoute.MyIntegral, true)
            },
            rightAction = {
                jump(bs, PageRoute.MyCoupon, true)
            })

    }
    // The key is the collected user value, so the effect restarts on every change of user. Only a
    // non-null user triggers the page 1 request, and the check reads .value again when the effect
    // runs.
    LaunchedEffect(App.vm.userInfo.collectAsState().value) {
        if (App.vm.userInfo.value != null) {
            vm.getMyCouponData(1, 1)
        }
    }
}

@Composable
fun MeSwitcher(
    s: String,
    s1: String,
    key: String
) {
    // Starts as true, so the switch shows on in the first frame, until the effect below loads the
    // stored value.
    val isChecked = remember { mutableStateOf(true) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .height(70.dp)
    ) {
        val (title, text, switch) = createRefs()

        // A packed chain places the title and the description as one block instead of spreading
        // them apart over the 70dp row.
        createVerticalChain(title, text, chainStyle = ChainStyle.Packed)

        Text(
            text = s,
            modifier = Modifier.constrainAs(title, remember(text) { SwitcherTitleConstraints(text) }),
            color = C2,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = s1,
            modifier = Modifier.constrainAs(text, remember(title) { SwitcherTextConstraints(title) }),
            color = C6,
            fontSize = 12.sp
        )
        Switch(
            checked = isChecked.value,
            onCheckedChange = remember(key) { SwitcherCheckedSaver(isChecked, key) },
            modifier = Modifier.constrainAs(switch, SwitchConstraints)
        )
        Divider(
            modifier = Modifier.constrainAs(createRef(), SwitcherBottomConstraints),
            color = CE
        )

    }

    // 读取已保存的开关状态
    LaunchedEffect(key) {
        // Reads the boolean stored under key, with true as the default when nothing is stored. It
        // runs again only when key changes.
        isChecked.value = App.kv.getBoolean(key, true)
    }
}

@Composable
fun MeTopSection(
    modifier: Modifier,
    action: () -> Unit
) {
    val account by App.vm.account.collectAsState()
    // Collected as state, so the name, username and phone lines recompose whenever the user flow
    // emits.
    val userInfo by App.vm.userInfo.collectAsState()

    // fillMaxSize takes the 52dp height set by the caller's modifier, and the whole row is one
    // click target.
    Row(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = action),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NetworkImageCircleIcon(
            icon(userInfo),
            modifier = Modifier
                .background(WHITE, CircleShape)
                .padding(2.dp)
                .height(48.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(modifier = Modifier
            .weight(1f)
            .fillMaxHeight()) {
            Text(
                text = nickname(userInfo).ifEmpty { "未登录" },
                color = WHITE,
                fontSize = 15.sp
            )
            // The weighted spacer pushes the name to the top and the two detail lines to the
            // bottom of the 52dp column.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.me_username_)+username(userInfo).ifEmpty { "未登录" },
                color = WHITE,
                fontSize = 11.sp
            )
            Text(
                text = stringResource(
                    id = R.string.me_bind_mobile_
                ) + showMobileStr(userInfo),
                color = WHITE,
                fontSize = 11.sp
            )
        }
        Image(
            painter = painterResource(id = R.mipmap.me_action_right),
            contentDescription = "right",
            modifier = Modifier.size(20.dp)
        )
    }
}

@Composable
fun MeMediumSection(
    modifier: Modifier,
    leftAction: () -> Unit,
    rightAction: () -> Unit,
    vm: CouponViewModel = viewModel(),
) {
    val coupon = vm.couponList1.collectAsState()
    // a full page means there may be more: the count takes every page
    LaunchedEffect(coupon.value.size) {
        // Keyed on the list size, so this runs again only when the length changes. With 12 items
        // it asks for page 2, and with 24 items page 3. Sizes such as 0 or 13 ask for nothing. If
        // a request adds no items, the size stays the same and no further request follows.
        if (coupon.value.isNotEmpty() && coupon.value.size % 12 == 0) vm.getMyCouponData(1, coupon.value.size / 12 + 1)
    }
    val userInfo by App.vm.userInfo.collectAsState()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(79.dp)
            .border(
                width = Dp.Hairline,
                color = Color(0x1C000000),
                shape = RoundedCornerShape(10.dp)
            )
            .background(WHITE, RoundedCornerShape(10.dp)),

        verticalAlignment = Alignment.CenterVertically
    ) {
        MeMiddleSection(
            modifier = Modifier.weight(1f),
            txt1 = integral(userInfo).toString(),
            txt2 = stringResource(id = R.string.my_integral),
            leftAction
        )
        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(36.dp),
            color = CE
        )
        MeMiddleSection(
            modifier = Modifier.weight(1f),
            txt1 = (if (userInfo != null) coupon.value.size else 0).toString(),
            txt2 = stringResource(id = R.string.my_coupon),
            rightAction
        )
    }
}

/**
 * Shows a bold value above a label in a full-height clickable column. Without txt1 the value reads
 * 0.
 */
@Composable
fun MeMiddleSection(
    modifier: Modifier = Modifier,
    txt1: String = "0",
    txt2: String = "",
    click: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable(onClick = click),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = txt1,
            color = MainColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = txt2,
            color = C2,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Section header: a 3 by 14dp accent bar in MainColor, then the bold title.
 */
@Composable
fun MeSectionTitle(
    strId: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(top = 16.dp, bottom = 5.dp)
            .height(22.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(14.dp)
                .background(MainColor, shape = RoundedCornerShape(1.dp))
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(strId),
            color = C2,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun MeActionItem(
    resId: Int,
    strId: Int,
    action: () -> Unit
) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(43.dp)) {
        // Padding sits on both sides of clickable. The first 15dp keeps the press area off the
        // screen edges, and the second moves the content in another 15dp, so the icon starts 30dp
        // from the edge.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .clickable { action() }
            .padding(horizontal = 15.dp)
            .height(43.dp), verticalAlignment = Alignment.CenterVertically) {
            // This one string is both the visible label and the accessibility description of both
            // images.
            val contentDescription = stringResource(strId)
            Image(
                painter = painterResource(resId),
                contentDescription = contentDescription,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = contentDescription,
                color = C2,
                fontSize = 12.sp
            )
            // The weighted spacer pushes the arrow to the far end whatever the label length.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(id = R.mipmap.arrow_right6),
                contentDescription = contentDescription,
                modifier = Modifier.size(12.dp)
            )
        }
        // Inset by 30dp so the line starts and ends level with the row content rather than the
        // screen edges.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 30.dp),
            color = CE
        )
    }
}
