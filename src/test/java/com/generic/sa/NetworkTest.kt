package com.generic.sa

import com.generic.sa.Backend.awaitMain
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.page.splash.v.SplashVM
import com.generic.sa.page.user.vm.UserViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.generic.sa.jni.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NetworkTest {
    @Test
    fun channelSwitchesAndErrorEnvelope() {
        Backend.start()
        SplashVM()
        awaitMain("download switch and banner URL of the channel") {
            App.downloadControl.value == 3 && App.bannerUrl.value == "https://d1.gamesite.example/cps/ab2510001"
        }
        val unknown = assertThrows(RuntimeException::class.java) { runBlocking { ApiHelper.apiCall<Any>(mapOf("api" to "no_such_api")) } }
        assertEquals("unknown api no_such_api", unknown.message)
    }

    @Test
    fun noLoginAnswerLogsOutAndOpensLogin() {
        Backend.loginRealNamed("13800000005")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Backend.server.users.single { it.mobile == "13800000005" }.shielded = true
        UserViewModel().getUserInfo()
        // the view model logs out and then starts the login activity, both on its IO thread
        awaitMain("logged out here and sent to login") {
            App.vm.account.value == null && shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name
        }
    }
}
