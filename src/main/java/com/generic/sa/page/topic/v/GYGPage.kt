/*
 * Builds a Compose topic page and its pieces. GYGPage collects the view model's gameData flow into
 * a LazyColumn with a pinned header, an intro item and one row per entry, and asks the view model
 * for banner and team data once on entry. TopicGridClassic arranges six category icons in a
 * ConstraintLayout, and each icon reports its index and label through one callback. QuanZiBanner
 * draws a fixed-ratio image card with a caption bar and a join button. CircleBanner shows a
 * carousel from the banner flow and sends clicks to jumpAction with the BackStack.
 */
package com.generic.sa.page.topic.v

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.generic.sa.R
import com.generic.sa.banner.library.Banner
import com.generic.sa.page.topic.vm.GYGViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.route.jumpAction
import com.generic.sa.ui.components.RoundedCornerButtonSolid
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.theme.C3
import com.generic.sa.ui.theme.C8
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GYGPage(bs: BackStack<PageRoute>, vm: GYGViewModel = viewModel()) {

    // The State object is kept rather than unwrapped, so GYGGameListItem gets the State itself.
    // The item count is read here, and each emission of gameData recomposes the list with the new
    // size.
    val list = vm.gameData.collectAsState()
    LazyColumn (modifier = Modifier.fillMaxSize()){
        //置顶吸附
        stickyHeader(content = GYGPageHeader(bs))

        //正常滚动列表
        item(content = GYGPageIntro(bs))

        items(list.value.size, itemContent = GYGGameListItem(bs, list))
    }
    // Keyed on the constant 1, this effect runs once when GYGPage enters composition and is not
    // restarted on recomposition. Leaving and re-entering the page runs both requests again, in
    // the same order.
    LaunchedEffect(1){
        vm.requestBannerData()
        vm.requestGameTeam()
    }
}

@Composable
fun TopicGridClassic(cb: (Int, String) -> Unit) {
    // The height is fixed at 146dp and each cell is 66dp tall. Two rows use 132dp, which leaves
    // 14dp to be placed between them.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(146.dp)
    ) {
        // Six refs are created, but only the first three are chained horizontally and only cells 1
        // and 4 vertically. The placement of the others depends on the neighbour refs passed to
        // each *CellConstraints builder.
        val (
            curChainMenu1, curChainMenu2, curChainMenu3, curChainMenu4, curChainMenu5,curChainMenu6
        ) = createRefs()
        // 横向弹簧平分
        createHorizontalChain(
            curChainMenu1, curChainMenu2, curChainMenu3,
            chainStyle = ChainStyle.Spread,
        )
        // SpreadInside pins cell 1 to the top edge and cell 4 to the bottom, so the 14dp of
        // leftover height falls between the rows.
        createVerticalChain(curChainMenu1, curChainMenu4, chainStyle =  ChainStyle.SpreadInside)

        TopicGridClassicItem(1, R.mipmap.celue, "策略", modifier = Modifier.constrainAs(curChainMenu1,
            StrategyCellConstraints(curChainMenu4, curChainMenu2)), cb)

        TopicGridClassicItem(2, R.mipmap.cosplay, "角色扮演", modifier = Modifier.constrainAs(curChainMenu2,
            RolePlayCellConstraints(curChainMenu1, curChainMenu3)), cb)

        TopicGridClassicItem(3, R.mipmap.xiuxianyule, "休闲娱乐", modifier = Modifier.constrainAs(curChainMenu3,
            CasualCellConstraints(curChainMenu2, curChainMenu1)), cb)

        TopicGridClassicItem(4, R.mipmap.wuxia, "武侠", modifier = Modifier.constrainAs(curChainMenu4,
            WuxiaCellConstraints(curChainMenu1)), cb)

        TopicGridClassicItem(5, R.mipmap.sanguo, "三国", modifier = Modifier.constrainAs(curChainMenu5,
            ThreeKingdomsCellConstraints(curChainMenu2, curChainMenu4)), cb)

        TopicGridClassicItem(6, R.mipmap.kapai, "卡牌", modifier = Modifier.constrainAs(curChainMenu6,
            CardGameCellConstraints(curChainMenu3, curChainMenu4)), cb)
    }
}

/**
 * The caller's modifier is applied before the fixed 60×66dp size, so the constraints from
 * constrainAs stay in effect. A click sends back the numeric index together with the label text,
 * and the label doubles as the type string.
 */
@Composable
fun TopicGridClassicItem(index:Int,img: Int, txt: String,  modifier: Modifier = Modifier, cb: (it: Int, type: String) -> Unit) {
    Column(
        modifier = modifier.width(60.dp).height(66.dp)
            .clickable {
                cb(index,txt)
            },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With SpaceBetween, the 42dp icon sits at the top of the 66dp column and the label at the
        // bottom.
        Image(
            painter = painterResource(id = img),
            contentDescription = "",
            modifier = Modifier.size(42.dp)
        )
        CustomText(txt, C8)
    }
}


/**
 * @description 圈子选项
 * @param url 图片
 * @param name 名称
 * @param action 点击事件
 */
@Composable
fun QuanZiBanner(
    url: String = "",
    name: String = "",
    action: () -> Unit,
) {
    // The aspect ratio is applied after the horizontal padding, so it uses the padded width. For
    // example, on a 360dp-wide screen the content is 330dp wide and so 114dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .aspectRatio(330f / 114f)
    ) {
        // An empty url, which is also the default, shows the bundled placeholder stretched to fill
        // the box. Any other value is loaded by Coil.
        if (url.isEmpty()) {
            Image(
                painter = painterResource(R.mipmap.ph_banner),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .background(WHITE, shape = RS10),
                contentScale = ContentScale.FillBounds
            )
        } else {
            val context: Context = LocalContext.current
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(url)
                    .apply(block = fun ImageRequest.Builder.() {
                        // 设置圆角变换
                        crossfade(true)
                        // The later call sets the crossfade duration to 200 ms, replacing the
                        // default duration enabled by crossfade(true).
                        crossfade(200)
                        // 10.dp.value is the plain float 10f, not converted by screen density, and
                        // the transformation uses it as the corner radius of the loaded bitmap.
                        transformations(RoundedCornersTransformation(10.dp.value))
                    }).build()
            )
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .background(WHITE, shape = RS10)
            )
        }

        // This 34dp strip is aligned to the bottom of the card and fades from transparent to C3.
        // Only its bottom corners are rounded, by 10dp, and its padding insets the name and
        // button, not the gradient.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp)
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, C3)),
                    shape = RoundedCornerShape(topEnd = 0.dp, bottomEnd = 10.dp, topStart = 0.dp, bottomStart = 10.dp)
                )
                .align(Alignment.BottomCenter)
                .padding(horizontal = 15.dp)
        ) {
            Box(
                modifier = Modifier.wrapContentSize().align(Alignment.CenterStart)
            ){
                CustomText(text = name, color = WHITE)
            }

            Box(
                modifier = Modifier.wrapContentSize().align(Alignment.CenterEnd)
            ){
                // A 50×20 button with an 8 radius that runs the caller's action when tapped.
                RoundedCornerButtonSolid(
                    width = 50,
                    height = 20,
                    radius = 8,
                    color = WHITE,
                    text = "进圈",
                    fontSize = 12,
                    fontColor = TextOrange,
                    action = { action() }
                )

            }
        }

    }
}




/**
 * With the default viewModel(), a call under the same owner as GYGPage gets the same GYGViewModel
 * instance, so the banner data requested there appears here.
 */
@Composable
fun CircleBanner(bs: BackStack<PageRoute>, vm: GYGViewModel = viewModel()) {
    //无限轮播图
    val data by vm.banner.collectAsState()

    // Nothing is composed while the list is empty, so no space is taken until banner data arrives.
    // A null image path or jump target becomes an empty string before it is passed on.
    if(data.isNotEmpty())
        Banner(
            data = data,
            onImagePath = { data[it].data?:"" },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 7.dp)
                .height(160.dp),
            pagerIndicatorModifier = Modifier.padding(bottom = 10.dp),
            activeColor = Color.Green,
            inactiveColor = Color(30, 30, 33, 90),
            onBannerItemClick = {
                jumpAction(bs, data[it].jumpTarget?:"")
            }
        )



}
