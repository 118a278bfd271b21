/*
 * Draws a home-page top bar made of a rounded search field and a customer-service icon. The outer
 * Row is clickable, so a tap anywhere on the bar calls the caller's navigate callback. The icon
 * has its own clickable, which takes taps on it before the outer Row sees them. That handler reads
 * a flag from App.kv and either opens BrowserActivity through MainActivity.jumpActivity or shows a
 * toast.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.blankj.utilcode.util.ToastUtils
import com.generic.sa.App
import com.generic.sa.MainActivity
import com.generic.sa.R
import com.generic.sa.data.consts.FastKey
import com.generic.sa.page.customer.BrowserActivity
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.BgSearch
import com.generic.sa.ui.theme.HomePageSearchBgShape

@Composable
fun TopSearchBar(navigate: () -> Unit) {
    // The 35dp height is measured inside the 10dp vertical padding, so the whole bar takes about
    // 55dp.
    Row(
        modifier = Modifier
            .padding(vertical = 10.dp, horizontal = 15.dp)
            .fillMaxWidth()
            .height(35.dp)
            .clickable { navigate() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // weight(1f) gives the search field all the width left after the icon's fixed 46dp.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(BgSearch, HomePageSearchBgShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.top_search),
                contentDescription = "搜索",
                modifier = Modifier
                    .padding(start = 15.dp, end = 10.dp)
                    .width(16.dp)
                    .height(16.dp)
            )
            // This is a fixed resource label, not an editable field, so the bar works only as a
            // button.
            Text(
                text = stringResource(id = R.string.search_txt),
                color = WHITE,
                fontSize = 13.sp,
                fontWeight = FontWeight.W500
            )
        }
        // Padding comes before clickable, so only the inner area of about 30dp by 30dp opens
        // customer service. Taps on the padding fall through to the outer Row and call navigate.
        Image(
            painter = painterResource(id = R.mipmap.top_kefu),
            contentDescription = "客服",
            modifier = Modifier
                .width(46.dp)
                .fillMaxHeight()
                .padding(horizontal = 8.dp, vertical = 2.5.dp)
                .clickable {
                    // Customer service is only available after the privacy policy was accepted
                    val isPassed = App.kv.getBoolean(FastKey.INIT_ALERT_PRIVACY, false);
                    // A missing key reads as false, so customer service stays blocked until the
                    // flag has been written as true.
                    if (isPassed) {
                        MainActivity.jumpActivity(BrowserActivity::class.java);
                    } else {
                        ToastUtils.showShort("由于您未同意 我们的隐私协议政策 ,您将无法使用我们的客服功能.");
                    }
                },
        )
    }
}
