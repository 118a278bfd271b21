/*
 * Fetches two per-channel settings from a remote endpoint as soon as the view model is created. It
 * publishes them into shared state on App: a numeric download switch and a banner URL. A response
 * of the wrong shape is ignored and leaves the previous value in place.
 */
package com.generic.sa.page.splash.v

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.generic.sa.App
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.viewmodel.BaseViewModel
import okhttp3.ResponseBody

class SplashVM : BaseViewModel() {

    /**
     * Both requests start from the constructor, so creating the view model is enough to trigger
     * them. Neither request depends on the other.
     */
    init {
        requestDownloadControl()
        requestBannerControl()
    }

    //读取渠道的下载开关
    private fun requestDownloadControl() {
        launch {
            val path = "https://d1.gamesite.example/api/channel/api.php?api=read&channel=${App.channelId}"
            val response = ApiHelper.getMarketData(path) as ResponseBody
            val result = response.string()
            // isDigitsOnly accepts an empty string, hence the separate emptiness check. A digit
            // string too large for Int, such as 99999999999, fails toIntOrNull and stores 0.
            if (result.isNotEmpty() && TextUtils.isDigitsOnly(result)) {
                App.downloadControl.value = result.toIntOrNull() ?: 0
            }
        }
    }

    //读取渠道的横幅链接
    private fun requestBannerControl() {
        launch {
            val path = "https://d1.gamesite.example/api/channel/api.php?api=readCps&channel=${App.channelId}"
            val response = ApiHelper.getMarketData(path) as ResponseBody
            val result = response.string()
            // An empty body or one that fails the URL pattern leaves bannerUrl unchanged.
            if (result.isNotEmpty() && RegexUtils.isURL(result)) {
                App.bannerUrl.value = result
            }
        }
    }

}
