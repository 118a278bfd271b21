/*
 * Draws the home carousel from the view model's banner list and routes taps by each item's page
 * type. TopBanner collects the list as state and renders nothing while it is empty. It hands
 * Banner an index-to-image-address lambda and a click handler, both reading the same list.
 * TopBannerPage loads one address through Coil into a fixed-width, rounded, crossfading image.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.generic.sa.MainActivity
import com.generic.sa.banner.library.Banner
import com.generic.sa.page.main.home.vm.HomeViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.route.jumpAction
import com.github.zsoltk.compose.router.BackStack

@Composable
fun TopBanner(
    bs: BackStack<PageRoute>,
    vm: HomeViewModel = viewModel()
) {
    val bannerData = vm.bannerData.collectAsState()
    // Guards the index lookups below so they never run against an empty list.
    if (bannerData.value.isNotEmpty()) {
        //返回指定位置的图片地址
        val imageUrl = remember(bannerData) {
            { index: Int -> bannerData.value[index].data ?: "" }
        }
        //监听轮播图点击事件
        val onBannerClick: (index: Int) -> Unit = { index ->
            val data = bannerData.value[index]
            when (data.pageType) {
                "url" -> bs.jumpAction(data.jumpTarget ?: "")
                "openBrowser" -> MainActivity.jumpBrowser(data.jumpTarget)
                else -> bs.jumpAction(data.jumpTarget ?: "")
            }
        }
        Banner(
            data = bannerData.value,
            onImagePath = imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 7.dp)
                .height(160.dp),
            pagerIndicatorModifier = Modifier.padding(bottom = 10.dp),
            activeColor = Color.Green,
            inactiveColor = Color(30, 30, 33, 90),
            onBannerItemClick = onBannerClick,
        )
    }
}

@Composable
fun TopBannerPage(url: String) {
    // Dp.value is the bare number 10, which Coil's transformation takes as pixels, not
    // density-scaled dp.
    val radius = 10.dp.value
    val context = LocalContext.current
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(url)
            .apply {
                // Fades the loaded image in over 200 milliseconds.
                crossfade(200)
                transformations(RoundedCornersTransformation(radius))
            }
            .build()
    )
    Image(
        painter = painter,
        contentDescription = "",
        modifier = Modifier
            .fillMaxHeight()
            .width(300.dp)
    )
}

@Composable
fun TopBannerIndicator() {

}
