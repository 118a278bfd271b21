/*
 * Shows a swipeable image carousel whose pager has one extra page before and one after the real
 * items, so it can wrap around. When looping is on, a timer moves the pager forward each period.
 * It animates between real pages and jumps straight off the extra pages. BannerItem draws each
 * page from the raw page index and the data size, and an optional indicator at the bottom centre
 * gets the real item count.
 */
package com.generic.sa.banner.library

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Composable
fun <T> Banner(
    data: List<T>,
    onImagePath: (index: Int) -> String,
    modifier: Modifier = Modifier,
    ratio: Float = 2.3333333f,
    contentScale: ContentScale = ContentScale.FillBounds,

    isShowPagerIndicator: Boolean = true, // 是否显示分页器
    pagerIndicatorModifier: Modifier = Modifier,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color(0xFF999999),

    isLoopBanner: Boolean = true,// 是否循环轮播
    loopDelay: Long = 3 * 1000,
    loopPeriod: Long = 3 * 1000,

    onBannerItemClick: ((index: Int) -> Unit)? = null,
) {
    val dataSize = data.size
    // Real items are on pages 1 to dataSize. For example, 3 items give pages 0 to 4, starting on
    // page 1. With empty data the start page is the trailing extra page.
    val pagerState = rememberPagerState(initialPage = 1, pageCount = { dataSize + 2 }) // 前后增加一条数据实现轮播

    // 循环轮播
    if (isLoopBanner) {
        val coroutineScope = rememberCoroutineScope()
        // Keyed on Unit, so the timer is scheduled only once. It keeps the first loopDelay and
        // loopPeriod, and reads the current dataSize on each tick.
        val loopSize = rememberUpdatedState(dataSize)
        DisposableEffect(Unit) {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the timer's own thread, so pager calls are launched in
                    // the composition's scope, on the main thread.
                    coroutineScope.launch(Dispatchers.Main) {
                        val dataSize = loopSize.value
                        val currentPage = pagerState.currentPage
                        // A tick on an extra page only jumps, without animating. With 3 items,
                        // page 4 jumps to 1 and the next tick animates to 2.
                        if (currentPage == 0) { // 第一个位置无法滑动到最后一个
                            pagerState.scrollToPage(dataSize) // 跳到最后一条真实数据
                        } else if (currentPage == dataSize + 1) { // 虚拟末尾图，反转游标
                            pagerState.scrollToPage(1) // 滚动到第一条
                        } else {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1) // 执行滚动动画
                        }
                    }
                }
            }, loopDelay, loopPeriod)

            // Stops further ticks and pending scrolls once the banner leaves composition.
            onDispose {
                timer.cancel()
                timer.purge()
                coroutineScope.cancel()
            }
        }
    }

    ConstraintLayout(modifier) {
        val refBannerPager = createRef()

        HorizontalPager(pagerState, Modifier.fillMaxSize(), pageSpacing = 0.dp) { page -> // 选择列表滑动分页器
            BannerItem(
                page,
                dataSize,
                onImagePath,
                ratio,
                onBannerItemClick,
                contentScale
            )
        }

        if (isShowPagerIndicator) { // 是否显示分页指示器
            Box(
                modifier = pagerIndicatorModifier.constrainAs(refBannerPager) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
                contentAlignment = Alignment.Center
            ) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = dataSize,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor
                )
            }
        }
    }
}
