package com.generic.sa.page.game.v

import androidx.compose.foundation.ScrollState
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
import com.generic.sa.net.DVM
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

/**
 * 商品详情页
 */
@OptIn(
    ExperimentalMaterialApi::class,
)
@Composable
fun GameDetailPage(bs: BackStack<PageRoute>, vm: GameViewModel = viewModel(), dvm: DVM = viewModel()) {
    val realDialog = remember {
        vm.realState
    }
    val state = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden
    )
    val scope = rememberCoroutineScope()
    val gameDetail = vm.gameData.collectAsState()
    val progressState = dvm.progressState.collectAsState()
    val text = dvm.textState.collectAsState()
    ShowBottomDialog(state, {
        GameDetailContent(vm, GameDetailPageGameDetailPageClosure1x1(scope, state))
    }, {
        Column(
            Modifier
                .fillMaxSize()
                .background(CF8)
        ) {
            Column(
                Modifier
                    .weight(1F)
                    .verticalScroll(state = ScrollState(0))
            ) {
                StatusBar()
                // 标题
                CommonTitleBar("商品详情", click = GameDetailPageGameDetailPageClosure2x1x1x1(bs))
                HLine()
                GameDetailTop(bs, vm, scope, state, PageRoute.GameDetail.info?.gameid ?: -1)
                GameDetailInfo(bs, vm)
                Space(15)
            }

            Box(
                Modifier
                    .padding(15.dp)
                    .height(42.dp),
                contentAlignment = Alignment.TopStart
            ) {
                CustomProgressBar(
                    Modifier
                        .fillMaxWidth()
                        .height(42.dp),
                    Color.LightGray,
                    Color(0xFFFFAF27),
                    progressState.value
                )

                if (App.downloadControl.value < 2) {
                    RoundedFullCornerGradientButton(
                        height = 42,
                        text = "免费领号",
                        action = GameDetailPageGameDetailPageClosure2x1x2x1(this, bs, vm)
                    )
                } else {
                    if (!gameDetail.value?.gameDownloadUrl.isNullOrEmpty() && gameDetail.value?.gameid != null && gameDetail.value?.gameid!! > 0) {
                        dvm.ready((gameDetail.value?.gameid ?: 0).toString(), gameDetail.value?.gameDownloadUrl ?: "")
                    }
                    RoundedFullCornerGradientButton(
                        text = text.value,
                        height = 42,
                        color1 = if (progressState.value > 0F) Color.Transparent else Color(0xFFFFAF27),
                        color2 = if (progressState.value > 0F) Color.Transparent else Color(0xFFFFAF27),
                        action = GameDetailPageGameDetailPageClosure2x1x2x2(dvm, this, gameDetail, vm, bs)
                    )
                }
            }
        }
    })
    if (realDialog.value) {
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
                    Box(Modifier.fillMaxWidth().height(48.dp).clickable(onClick = remember {
                        GameDetailPageGameDetailPageClosure4x1x1x1x1(realDialog)
                    }), contentAlignment = Alignment.Center) {
                        Text("我知道了", color = Color(0xFFBA68C8), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
    LaunchedEffect(1) {
        vm.gameDetail(PageRoute.GameDetail.info?.gameid ?: 0)
    }
}
