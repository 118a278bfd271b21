/*
 * Builds the launch screen and picks one of two layouts from App.channelId. The normal layout
 * shows a 9:16 picture above a white strip that holds a skip button with a counter. One int state,
 * starting at defaultDownTime, feeds both the button text and a LaunchedEffect that passes the
 * state and the back stack to runCountdown. The game layout shows a full-screen picture with a
 * button that toggles a modal bottom sheet of age and anti-addiction text, and records that toggle
 * in the shared isPop flag. Everything lives in the companion of SplashPage, so callers invoke
 * SplashPage.Page(backStack) directly.
 */
package com.generic.sa.page.splash.v

import androidx.compose.foundation.Image
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.App
import com.generic.sa.R
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.dialogs.ShowBottomDialog
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C3
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.MainColor
import com.github.zsoltk.compose.router.BackStack

import kotlinx.coroutines.launch

/**
 * Has no members of its own. The screens hang off the companion object, so they are reached as
 * SplashPage.Page and similar without any instance.
 */
interface SplashPage {
    companion object {
        /**
         * Starting value of the NormalSplash counter. It is read only when the state is first
         * remembered, so changing it affects only new compositions of the page.
         */
        private const val defaultDownTime = 2
        /**
         * One flag shared by every caller, because it sits in the companion. GameSplash sets it
         * inside the launched coroutine just before show or hide. So it flips when the sheet
         * animation starts, not when it finishes.
         */
        var isPop: Boolean = false

        /**
         * Routing depends on the channel id alone; the back stack is handed unchanged to whichever
         * layout is chosen.
         */
        @Composable
        fun Page(bs: BackStack<PageRoute>, vm: SplashVM = viewModel()) {
            // Exact string match: only the one listed channel id gets the game layout, and any
            // other value, including an empty one, falls through to the normal splash.
            when (App.channelId) {
                "ab2288002" -> {
                    GameSplash(bs)
                }

                else -> {
                    NormalSplash(bs)
                }
            }

        }

        /**
         * 通用闪屏页
         */
        @Composable
        fun NormalSplash(bs: BackStack<PageRoute>) {
            // A single remembered counter drives both the PassButton text and the key of the
            // LaunchedEffect below. It survives recomposition but resets to defaultDownTime if the
            // page leaves and re-enters composition.
            val downTimeState = remember { mutableIntStateOf(defaultDownTime) }
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // An aspect ratio of 0.5625 is width over height, or 9:16. On a 360dp-wide screen
                // this box is therefore 640dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.5625f)//0.5625
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.splash),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.5625f)//0.5625
                            .align(Alignment.TopCenter),
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .defaultMinSize(minHeight = 56.dp)
                        .background(WHITE)
                        .border(Dp.Hairline, C9)
                ) {
                    // The skip lambda is remembered, so the same instance is passed on every
                    // recomposition. Setting the count to 0 changes the LaunchedEffect key and
                    // restarts runCountdown with 0. A tap when the count is already 0 changes no
                    // key and restarts nothing.
                    PassButton(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 14.dp),
                        downTimeState,
                        remember { { downTimeState.intValue = 0 } },
                    )
                    Text(
                        text = "copyright© 2019-2021 Example Studio. All Rights Reserved.",
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(6.dp),
                        color = C9,
                        fontSize = 8.sp,
                    )
                }
            }
            // Keyed on the current count. Each change, such as 2 to 1, or any value to 0 from the
            // skip button, cancels the running coroutine. It then starts runCountdown again with
            // the same state and back stack.
            LaunchedEffect(key1 = downTimeState.value) {
                runCountdown(downTimeState, bs)
            }
        }

        /**
         * 游戏闪屏页
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        fun GameSplash(bs: BackStack<PageRoute>) {
            // The sheet starts hidden and is opened only from the enter button below.
            val sheetState =
                rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
            // This scope is needed because show and hide are suspending calls while onClick is
            // not. Coroutines launched here end when this composable leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // ShowBottomDialog receives the sheet state, AgeDialog as the sheet content and, as
            // the trailing lambda, the screen drawn underneath.
            ShowBottomDialog(sheetState, { AgeDialog() }) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // FillBounds stretches the picture to its bounds without keeping the bitmap's
                    // own ratio, so there are no bars. The 0.563 ratio is applied after
                    // fillMaxSize.
                    Image(
                        painter = painterResource(id = R.mipmap.game_splash),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .aspectRatio(0.563f),
                        contentScale = ContentScale.FillBounds
                    )
                    // Works as a toggle rather than a direct entry. It tests targetValue instead
                    // of currentValue, so a tap while the sheet is still animating toward shown
                    // counts as shown and hides it again. Every tap launches its own coroutine.
                    Button(
                        onClick = {
                            if (sheetState.targetValue == ModalBottomSheetValue.Hidden) {
                                coroutineScope.launch {
                                    isPop = true
                                    sheetState.show()
                                }
                            } else {
                                coroutineScope.launch {
                                    isPop = false
                                    sheetState.hide()
                                }
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .width(180.dp)
                            .padding(bottom = 40.dp),
                        colors = ButtonDefaults.buttonColors(MainColor, contentColor = Color.White, disabledContentColor = Color.White, disabledBackgroundColor = MainColor),
                        shape = RoundedCornerShape(50),
                    ) {
                        Text(
                            text = "点击进入游戏",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.ExtraBold,
                            style = TextStyle.Default
                        )
                    }
                }
            }
        }

        /**
         * 适龄提示弹窗
         */
        @Composable
        fun AgeDialog() {
            // The fixed 480dp height, combined with verticalScroll, lets the long text below
            // scroll inside the sheet. Padding comes before verticalScroll in the chain, so the
            // 15dp margin stays still while the content moves.
            Column(
                modifier = Modifier
                    .height(480.dp)
                    .background(Color.White)
                    .padding(15.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Gaps of 20 separate sections and gaps of 10 separate paragraphs. Section titles
                // use 16sp bold, while body text uses 13sp semibold in the first section and 12sp
                // normal in the second.
                Space(20)
                Text(
                    text = "适龄提醒：年满16周岁",
                    color = C2,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Space(10)
                Text(
                    text = "1）本应用是一款以游戏社交为核心的应用，适用于年满16周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。",
                    color = C3,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Space(10)
                Text(
                    text = "2）根据国家相关要求，游戏中有用户实名认证系统，未通过实名认证的用户不可进入游戏；认证为未成年人的用户除周五、周六、周日及法定节假日每日20时至21时外其他时间均不可进入游戏。 游戏中部分玩法和道具需要付费。根据腾讯健康系统管理规定，认证为未成年人的用户将接受以下管理： 未满12周岁的用户不能付费；12周岁以上未满16周岁的未成年人用户，单次充值金额不得超过50元人民币，每月充值金额累计不得超过200元人民币；16周岁以上的未成年人用户，单次充值金额不得超过100元人民币，每月充值金额累计不得超过400元人民币",
                    color = C3,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Space(20)
                // The second section is a title followed by a preamble, six numbered clauses and a
                // closing paragraph, all in the same 12sp body style.
                Text(
                    text = "网络游戏行业防沉迷自律公约",
                    color = C2,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Space(10)
                Text(
                    text = "为认真贯彻中央宣传部《关于开展文娱领域综合治理工作的通知》和国家新闻出版署《关于进一步严格管理 切实防止未成年人沉迷网络游戏的通知》有关精神，坚决防止未成年人沉迷网络游戏，强化行业自律自省，推动游戏行业健康有序发展。中国音像与数字出版协会游戏出版工作委员会与会员单位以及相关游戏企业在国家主管部门指导下，共同发起《网络游戏行业防沉迷自律公约》，携手共创风清气正的网络游戏产业生态。现发布如下：",
                    color = C3,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Space(10)
                Text(
                    text = "1.坚决执行管理要求，建立工作规范。游戏企业要提高政治站位、强化责任担当，充分认识加强游戏防沉迷工作的重要性和紧迫性；要认真制定具体执行方案和实施细则，全力做好各项防沉迷工作；要建立实行“一把手”责任制，一抓到底，常抓不懈；坚持正确导向，组织对策划、研发、运营等人员开展有针对性的教育培训。",
                    color = C3,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Space(10)
                Text(
                    text = "2.坚决落实实名认证，精准识别用户。游戏企业（包括部分小游戏平台）必须全面接入国家新闻出版署网络游戏防沉迷实名验证系统；各类单机、主机游戏要同步内设防沉迷设置和家长监护系统,在下载、购买等环节必须严格执行身份实名认证；坚决执行向未成年人提供网络游戏的时段时长限制和充值消费额度；对含有未成年人用户的游戏产品应在游戏相关界面明确给出“游戏适龄提示”标识;要积极探索运用人脸识别等手段强化用户识别的精准度。",
                    color = C3,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Space(10)
                Text(
                    text = "3.坚决筑牢安全防线，抵制不良内容。严守内容安全底线，坚决禁止政治有害、虚无历史、污秽色情、血腥恐怖等违法违规内容；坚决抵制拜金主义、“娘炮”、“耽美”等不良文化；坚决反对追求“唯金钱”“唯流量”等不良倾向，下决心改变诱导玩家沉迷的各类规则和玩法设计；不得发布错误引导、诱导消费等内容；坚决抵制绕过监管机制，通过境外游戏平台向国内用户提供服务。",
                    color = C3,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Space(10)
                Text(
                    text = "4.坚决夯实平台管理，明确具体要求。游戏企业必须建立健全游戏运营平台的管理机制，其中游戏广告平台不得推送违法违规游戏内容、不得向用户强制推送游戏广告；游戏直播平台不得设置高额打赏、未成年人打赏功能；游戏电商平台不得以任何形式向未成年人提供账号租赁交易服务；游戏陪练平台要集中清理违法违规信息和账号，不得向未成年人提供陪玩、代练等服务。",
                    color = C3,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Space(10)
                Text(
                    text = "5.坚决遵守市场秩序，杜绝违规行为。游戏企业必须坚决遵守并维护市场秩序；要依法依规运营游戏产品，严禁无版号运营等违规行为；未经批准不得擅自变更运营单位；建立道德品行的审核标准，不得邀请违法失德艺人代言广告；坚决抵制利用大数据“杀熟”、抓取调用隐私信息等手段诱导用户沉迷游戏；加强版权保护，坚决抵制偷窃抄袭等不良行为。",
                    color = C3,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Space(10)
                Text(
                    text = "6.坚决配合举报平台，开展自查自纠。游戏企业要积极配合国家防止未成年人沉迷网络游戏举报平台的工作，按照要求全面开展自查自纠；要建立完善举报反映问题核查处理响应机制和整改流程，及时回应群众呼声。",
                    color = C3,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Space(10)
                Text(
                    text = "游戏企业应在游戏产品的研发、生产、销售、运营、推广、宣传等业务活动中，严格遵守本公约各项条款约束，在企业网站、游戏界面等显要位置全面展示本公约内容，用实际行动体现游戏企业的社会责任和社会担当。",
                    color = C3,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Space(20)
            }
        }

        /**
         * 跳过按钮，显示剩余倒计时秒数
         */
        @Composable
        fun PassButton(
            modifier: Modifier = Modifier,
            downTimeState: State<Int>,
            click: () -> Unit,
        ) {
            // A 36dp height with 18dp corners gives fully round ends. clickable covers the whole
            // 82 by 36dp pill, so a tap anywhere on it calls click, which in NormalSplash sets the
            // count to 0.
            Row(
                modifier = modifier
                    .width(82.dp)
                    .height(36.dp)
                    .background(MainColor, RoundedCornerShape(18.dp))
                    .clickable(onClick = { click() }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Label, count and unit sit in one centred row, separated by 2dp spacers.
                Text(
                    text = stringResource(R.string.pass),
                    color = WHITE,
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.width(2.dp))
                // Reading value during composition subscribes this Text to the state, so each
                // counter change redraws the number. The integer is shown as is, so a count of 2
                // appears as 2.
                Text(
                    text = downTimeState.value.toString(),
                    color = WHITE,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = stringResource(id = R.string.second),
                    color = WHITE,
                    fontSize = 14.sp,
                )
            }
        }
    }

}

/** Counts the skip button down once a second; at 0 the main page replaces the splash. */
suspend fun runCountdown(state: MutableIntState, bs: BackStack<PageRoute>) {
    if (state.intValue > 0) {
        delay(1000)
        state.intValue--
    } else {
        bs.newRoot(PageRoute.Main)
    }
}
