/*
 * Builds a game detail screen in Jetpack Compose. The screen has a scrollable body (header,
 * account info, usage steps and screenshots), a bottom action bar, a modal bottom sheet with the
 * game description, and a notice dialog. GameDetailPage collects gameData from the GameViewModel
 * and progress and label state from the DownloadViewModel. It passes the GameViewModel into
 * GameDetailTop, GameDetailInfo and GameDetailContent, and each of these collects the same
 * gameData flow, so all of them redraw when it emits. Route data lives on PageRoute objects:
 * GameDetail.info supplies the game id and the fixed fields, and the coupon-list and preview
 * routes get their values written just before they are pushed. A LaunchedEffect requests the
 * detail load once the page enters composition, so the first frame draws from whatever gameData
 * already holds.
 */
package com.generic.sa.page.game.v

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.generic.sa.App
import com.generic.sa.net.DownloadViewModel
import com.generic.sa.page.main.game.vm.GameViewModel
import com.generic.sa.page.user.m.checkRealSigner
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.RoundedFullCornerGradientButton
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.dialogs.ShowBottomDialog
import com.generic.sa.ui.theme.CF8
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextIndent
import com.generic.sa.R
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.theme.C2
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import com.generic.sa.ext.parseTime
import com.generic.sa.page.card.v.CardSectionTitle
import com.generic.sa.ui.components.CenterBox
import com.generic.sa.ui.image.NetworkImage
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.RS10
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ModalBottomSheetState
import androidx.constraintlayout.compose.ConstraintLayout
import com.generic.sa.ui.image.NetworkImageIcon
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.TextRed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 商品详情页
 */
@OptIn(
    ExperimentalMaterialApi::class,
)
@Composable
fun GameDetailPage(bs: BackStack<PageRoute>, vm: GameViewModel = viewModel(), dvm: DownloadViewModel = viewModel()) {
    // realState is used as a mutable Boolean state: reading it decides whether the notice dialog
    // is shown, and writing false closes it. remember keeps the same state object across
    // recompositions, so the dialog code and CloseRealNameDialog act on one instance.
    val realDialog = remember {
        vm.realState
    }
    // The sheet starts hidden. ShowGameSheet opens it from the header, and HideGameSheet is given
    // to the sheet's close icon. Both receive this same state object so they act on one sheet.
    val state = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden
    )
    // This scope is bound to the page's composition, so coroutines launched from the click
    // handlers are cancelled when the page leaves composition.
    val scope = rememberCoroutineScope()
    // Each collectAsState read below subscribes this composable, so a new gameData, progress or
    // label value recomposes the page.
    val gameDetail = vm.gameData.collectAsState()
    val progressState = dvm.progressState.collectAsState()
    val text = dvm.textState.collectAsState()
    // ShowBottomDialog receives the sheet state, the description content built by
    // GameDetailContent, and the page body as the last lambda.
    ShowBottomDialog(state, {
        GameDetailContent(vm, HideGameSheet(scope, state))
    }, {
        Column(
            Modifier
                .fillMaxSize()
                .background(CF8)
        ) {
            // weight(1F) gives this scrolling column all height left over after the button bar,
            // which keeps the bar pinned to the bottom however long the content is.
            Column(
                Modifier
                    .weight(1F)
                    .verticalScroll(state = rememberScrollState())
            ) {
                StatusBar()
                // 标题
                CommonTitleBar("商品详情", click = GameDetailBackAction(bs))
                HLine()
                // When no route info is set, -1 is passed as the game id. GameDetailTop uses the
                // id only when the coupon row is tapped, storing it into the coupon-list route.
                GameDetailTop(bs, vm, scope, state, PageRoute.GameDetail.info?.gameid ?: -1)
                GameDetailInfo(bs, vm)
                Space(15)
            }

            // The progress bar and the button are stacked in one Box at the same 42dp height, so
            // the button is drawn over the bar.
            Box(
                Modifier
                    .padding(15.dp)
                    .height(42.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // progressState is used as the filled fraction of the bar, so 0F shows only the
                // light gray track.
                CustomProgressBar(
                    Modifier
                        .fillMaxWidth()
                        .height(42.dp),
                    Color.LightGray,
                    Color(0xFFFFAF27),
                    progressState.value
                )

                // Values of downloadControl below 2 show the claim button. Any other value takes
                // the download branch.
                if (App.downloadControl.value < 2) {
                    RoundedFullCornerGradientButton(
                        height = 42,
                        text = "免费领号",
                        action = ClaimAccountAction(this, bs, vm)
                    )
                } else {
                    // ready runs during composition, only when the download URL is non-empty and
                    // gameid is positive. For example, a gameid of 0 or an empty URL skips it. The
                    // ?: fallbacks on the next line are therefore never taken.
                    if (!gameDetail.value?.gameDownloadUrl.isNullOrEmpty() && gameDetail.value?.gameid != null && gameDetail.value?.gameid!! > 0) {
                        dvm.ready((gameDetail.value?.gameid ?: 0).toString(), gameDetail.value?.gameDownloadUrl ?: "")
                    }
                    // Once progress is above 0F both gradient colors turn transparent, so the
                    // orange fill of the bar underneath shows through the button; the label still
                    // comes from textState.
                    RoundedFullCornerGradientButton(
                        text = text.value,
                        height = 42,
                        color1 = if (progressState.value > 0F) Color.Transparent else Color(0xFFFFAF27),
                        color2 = if (progressState.value > 0F) Color.Transparent else Color(0xFFFFAF27),
                        action = DownloadGameAction(dvm, this, gameDetail, vm, bs)
                    )
                }
            }
        }
    })
    // The dialog stays composed while realState is true. Its content depends on the user's
    // verification status.
    if (realDialog.value) {
        // Back press and outside taps are disabled, so only the 我知道了 box closes it.
        // usePlatformDefaultWidth = false lets the 0.74 width fraction below apply to the full
        // window width.
        Dialog(
            onDismissRequest = {
                realDialog.value = false
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                securePolicy = SecureFlagPolicy.SecureOff,
                usePlatformDefaultWidth = false
            )
        ) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The card takes 74% of the available width and is as tall as its content, with
                // 12dp rounded white corners.
                Column(
                    Modifier
                        .fillMaxWidth(0.74F)
                        .wrapContentHeight()
                        .background(WHITE, RoundedCornerShape(12.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "温馨提示",
                        color = Color(0xFFFF7043),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp)
                    )
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(.5.dp)
                            .background(Color.LightGray)
                    )
                    Text(
                        "为响应国家法律法规要求与保护未成年人身心健康, 本平台不对未成年人提供租号服务",
                        color = Color.DarkGray,
                        fontSize = 14.sp,
                        lineHeight = 22.sp,
                        modifier = Modifier
                            .padding(16.dp)
                            .padding(top = 16.dp)
                    )
                    // If checkRealSigner returns false for the current user info, a prompt to
                    // complete real-name verification is shown. Otherwise the second message,
                    // about being under age, is shown.
                    if (!checkRealSigner(App.vm.userInfo.value)) {
                        Text(
                            text = "您当前还未实名认证, 请先 在 我的 - 实名认证 完成 实名认证操作 , 再进行兑换 .",
                            color = Color(0xFFF06292),
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                        )
                    } else {
                        Text(
                            text = "抱歉 , 您还未成年 , 请成年后再使用本App 进行兑换 . 谢谢您的理解 .",
                            color = Color.Black,
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                        )
                    }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp)
                            .height(.5.dp)
                            .background(Color.LightGray)
                    )
                    // The click handler is remembered, so one CloseRealNameDialog instance bound
                    // to realDialog is kept across recompositions.
                    Box(Modifier.fillMaxWidth().height(48.dp).clickable(onClick = remember {
                        CloseRealNameDialog(realDialog)
                    }), contentAlignment = Alignment.Center) {
                        Text("我知道了", color = Color(0xFFBA68C8), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
    // The key is a constant, so the load runs once when the page enters composition and not on
    // later recompositions. Without route info it requests id 0.
    LaunchedEffect(1) {
        vm.gameDetail(PageRoute.GameDetail.info?.gameid ?: 0)
    }
}

/** The game's header: icon, name and summary with the 游戏介绍 sheet, and the game's coupons, which open its coupon list. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GameDetailTop(bs: BackStack<PageRoute>, vm: GameViewModel, scope: CoroutineScope, state: ModalBottomSheetState, gameId: Int) {
    // game is null until the view model publishes data. Every field read falls back to an empty
    // string or 0.
    val game = vm.gameData.collectAsState().value
    Column(Modifier.fillMaxWidth().background(WHITE)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            NetworkImageIcon(url = game?.gameicon ?: "", modifier = Modifier.size(60.dp))
            Column(Modifier.weight(1F).padding(horizontal = 8.dp)) {
                Text(text = game?.gamename ?: "", color = C2, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text(text = game?.gameSummary ?: "", color = C6, fontSize = 12.sp, maxLines = 2)
            }
            // Tapping launches ShowGameSheet as a coroutine block in the page scope with the
            // shared sheet state.
            Text(text = "游戏介绍 >", color = C6, fontSize = 12.sp,
                modifier = Modifier.clickable { scope.launch(block = ShowGameSheet(state)) })
        }
        // The coupon row appears only when couponNum is above 0. A null game or null count counts
        // as 0, which hides the row.
        if ((game?.couponNum ?: 0) > 0) {
            // The game id is written to the coupon-list route before push, so that page can read
            // it when it is built.
            ConstraintLayout(Modifier.fillMaxWidth().height(40.dp).clickable {
                PageRoute.GameCouponList.gameId = gameId
                bs.push(PageRoute.GameCouponList)
            }) {
                // Four references lay out the yen sign, the amount, the coupon-count tag and the
                // 领取 link. Each constraint helper receives the neighbour reference it is placed
                // against.
                val (c1, c2, c3, c4) = createRefs()
                Text(text = "¥", modifier = Modifier.constrainAs(c1, GameCouponYenConstraints(c2)), color = TextRed, fontSize = 12.sp)
                Text(text = "${game?.couponAmount ?: 0}", modifier = Modifier.constrainAs(c2, GameCouponAmountConstraints(c1)),
                    color = TextRed, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Box(Modifier.constrainAs(c3, GameCouponCountConstraints(c2))) { TextTag("${game?.couponNum}张优惠券", TextRed) }
                Text(text = "领取 >", modifier = Modifier.constrainAs(c4, GameCouponTakeConstraints), color = C6, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Draws a pill-shaped track in bg with a fill in fg. RoundedCornerShape(50) rounds corners by 50
 * percent, so both ends are half circles.
 */
@Composable
fun CustomProgressBar(modifier: Modifier, bg: Color, fg: Color, progress: Float) {
    Box(modifier.background(bg, RoundedCornerShape(50))) {
        // The fill takes progress as a fraction of the track width. For example, 0.25F on a 300dp
        // track fills 75dp, and the fill is as tall as the track.
        Box(Modifier.fillMaxHeight().fillMaxWidth(progress).background(fg, RoundedCornerShape(50)))
    }
}

@Composable
fun GameDetailInfo(bs: BackStack<PageRoute>, vm: GameViewModel) {
    // The name and listing time come from the route's info, which is already set when the page
    // opens. The screenshots come from the loaded gameData, so they appear only after the load.
    val info = PageRoute.GameDetail.info
    val gameData = vm.gameData.collectAsState()
    Column(
        modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CenterBox(modifier = Modifier.fillMaxWidth().height(52.dp), color = CF3) {
            Text(text = "${PageRoute.GameDetail.info?.gamename}",color = C2, fontSize = 15.sp)
        }
        Row(
            modifier = Modifier.background(WHITE, RS10).padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CardSectionTitle(strId = R.string.zhanghaoxinxi, modifier = Modifier)
                Space(8)
                Text(text = "${info?.gamename}", color = C2, fontSize = 13.sp)
                Space(4)
                // A missing begintime falls back to 0L before formatting with the yyyy-MM-dd HH:mm
                // pattern.
                Text(text = "上架时间 : ${(info?.begintime?:0L).parseTime("yyyy-MM-dd HH:mm")}",color = C2, fontSize = 13.sp)
                Space(4)
                Text(text = "客户端 : 安卓",color = C2, fontSize = 13.sp)
                Space(4)
                Text(text = "区服信息 : 全区服",color = C2, fontSize = 13.sp)
            }
            // 免费领号部分
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = "免费领号")
            }
        }
        Space(15)
        Column(
            modifier = Modifier.background(WHITE, RS10).padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CardSectionTitle(strId = R.string.shiyongliucheng, modifier = Modifier)
            Space(8)
            Text(text = "1.兑换成功 ",color = C2, fontSize = 13.sp)
            Space(4)
            Text(text = "2.使用自己的APP账号登录游戏",color = C2, fontSize = 13.sp)
            Space(4)
            Text(text = "3.点击创建小号进入游戏",color = C2, fontSize = 13.sp)
        }

        Space(15)
        Column(
            modifier = Modifier.background(WHITE, RS10).padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CardSectionTitle(strId = R.string.shangpinjietu, modifier = Modifier)
            Space(8)
            // This reads the collected value here, so the row below recomposes when the screenshot
            // list changes.
            val data = gameData.value
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A null list or null data shows no images. Each tap stores that image in the
                // preview route before pushing it, so the preview page can read it when built. An
                // 8dp gap follows every image, including the last.
                data?.screenshot?.forEach { item ->
                    NetworkImage(item, modifier = Modifier.size(99.dp, 164.dp).clickable(onClick = {
                        PageRoute.PreviewImage.image = item
                        bs.push(PageRoute.PreviewImage)
                    }))
                    Space(8)
                }
            }
        }
    }
}

@Composable
fun GameDetailContent(vm: GameViewModel, click: () -> Unit) {
    // This is the sheet body. It collects gameData itself, so the description updates even while
    // the sheet is open.
    val game = vm.gameData.collectAsState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            CenterText(
                Modifier.fillMaxSize(),
                "游戏介绍",
                C2,
                17,
                FontWeight.Bold,
            )
            // The 48dp close icon with 10dp padding leaves a 28dp drawn image inside a larger
            // touch target. It sits at the end of the header Box, over the centered title.
            Image(
                painter = painterResource(id = R.mipmap.close),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .padding(10.dp)
                    .clickable {
                        // click is the HideGameSheet action that GameDetailPage passes in, so the
                        // icon closes the sheet.
                        click.invoke()
                    }
            )
        }
        Box(
            modifier = Modifier.padding(15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the first line is indented, by 26sp, which is two characters' width at the 13sp
            // font size. An empty string is shown when no description is loaded.
            Text(
                text = game.value?.gameDescription ?: "",
                color = C2,
                fontSize = 13.sp,
                style = TextStyle(
                    textIndent = TextIndent(
                        firstLine = 26.sp
                    )
                )
            )
        }
    }

}

/**
 * Draws a small label whose text uses the given color at full strength on a background of the same
 * color at 20% alpha.
 */
@Composable
fun TextTag(
    s: String,
    color: Color,
) {
    // wrapContentSize keeps the tag as small as its text plus 4dp side and 1dp top and bottom
    // padding. The tinted background sits inside that padding.
    Box(
        modifier =
            Modifier
                .wrapContentSize()
                .background(color.copy(alpha = 0.2f))
                .padding(
                    horizontal = 4.dp,
                    vertical = 1.dp,
                ),
    ) {
        Text(text = s, color = color, fontSize = 11.sp)
    }
}
