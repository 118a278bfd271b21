package com.generic.sa

import com.generic.sa.Backend.awaitMain
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.page.splash.v.SplashVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Test
    fun channelSwitchesAndErrorEnvelope() {
        Backend.start()
        SplashVM()
        awaitMain("download switch and banner URL of the channel") {
            App.downloadControl.value == 3 && App.bannerUrl.value == "https://d1.gamesite.example/cps/ab2510001"
        }
        val unknown: RR<Any>? = runBlocking { ApiHelper.apiCall(mapOf("api" to "no_such_api")) }
        assertEquals("unknown api no_such_api", unknown?.msg)
        val userOnly: RR<Any>? = runBlocking { ApiHelper.apiCall(mapOf("api" to "get_userinfo", "uid" to "1", "token" to "wrong")) }
        assertEquals("no_login" to "未登录", userOnly?.state to userOnly?.msg)
    }
}
