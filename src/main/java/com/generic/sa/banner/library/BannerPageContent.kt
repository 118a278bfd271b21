/*
 * Page content of the banner pager. Each pager page is mapped to a real item index, that item's
 * image loads through Coil's AsyncImage at the given aspect ratio and content scale, and taps
 * report the real index. BannerItem builds this lambda and invokes it on its own PagerScope for
 * the given page.
 */
package com.generic.sa.banner.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

internal fun BannerPageContent(
    actualCount: Int,
    onImagePath: (Int) -> String,
    ratio: Float,
    onBannerItemClick: ((Int) -> Unit)?,
    contentScale: ContentScale,
): @Composable PagerScope.(Int) -> Unit = { page ->

        // The first and last pages repeat the opposite ends, so map them back to real items.
        val pageIndex = when (page) {
            // With actualCount 3, page 0 shows item 2, pages 1 to 3 show items 0 to 2, and page 4
            // shows item 0.
            0 -> actualCount - 1
            actualCount + 1 -> 0
            else -> page - 1
        }

        AsyncImage(
            model = onImagePath(pageIndex),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(ratio)
                .clickable(
                    onClick = remember(onBannerItemClick, pageIndex) {
                        { onBannerItemClick?.invoke(pageIndex) }
                    },
                ),
            contentScale = contentScale,
        )
    }

/**
 * dataSize is passed as actualCount. A null onBannerItemClick still makes the image clickable, but
 * taps then do nothing.
 */
@Composable
internal fun PagerScope.BannerItem(
    page: Int,
    dataSize: Int,
    onImagePath: (Int) -> String,
    ratio: Float,
    onBannerItemClick: ((Int) -> Unit)?,
    contentScale: ContentScale,
) = BannerPageContent(dataSize, onImagePath, ratio, onBannerItemClick, contentScale)(this, page)
