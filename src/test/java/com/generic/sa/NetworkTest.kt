/*
 * Covers the network layer. It checks the channel values SplashVM loads, the error an unknown api
 * raises, and that no bodies are logged. It also checks that a cancelled launch completes without
 * failing, and that a no-login answer logs out and opens the login activity. Replies arrive on
 * other threads, so each test polls with awaitMain, which runs the main looper between checks.
 */
package com.generic.sa

import androidx.lifecycle.viewModelScope
import com.generic.sa.Backend.awaitMain
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.page.integral.vm.IntegralViewModel
import com.generic.sa.page.splash.v.SplashVM
import com.generic.sa.page.user.vm.UserViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.generic.sa.jni.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class NetworkTest {
    @Test
    fun channelSwitchesAndErrorEnvelope() {
        Backend.start()
        // Creating SplashVM is enough to start its requests; the wait then checks the values they
        // set.
        SplashVM()
        awaitMain("download switch and banner URL of the channel") {
            App.downloadControl.value == 3 && App.bannerUrl.value == "https://d1.gamesite.example/cps/ab2510001"
        }
        // runBlocking lets the suspend call's failure surface as an exception that assertThrows
        // can catch and inspect.
        val unknown = assertThrows(RuntimeException::class.java) { runBlocking { ApiHelper.apiCall<Any>(mapOf("api" to "no_such_api")) } }
        assertEquals("unknown api no_such_api", unknown.message)
        assertEquals("a build that is not debuggable logs no bodies", emptyList<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("OKHTTP"))
    }

    @Test
    fun aCancelledLaunchIsNoError() {
        val vm = BaseViewModel()
        var started = false
        var failed = false
        var completed = false
        vm.launch({ started = true; delay(60_000) }, { failed = true }, { completed = true })
        awaitMain("block started") { started }
        // Cancelling the scope while the block sleeps must reach the completion handler and not
        // the failure handler.
        vm.viewModelScope.cancel()
        awaitMain("launch completed") { completed }
        assertFalse(failed)
    }

    @Test
    fun noLoginAnswerLogsOutAndOpensLogin() {
        Backend.loginRealNamed("13800000005")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Marking the user shielded makes the backend refuse the next request as not logged in.
        Backend.server.users.single { it.mobile == "13800000005" }.shielded = true
        UserViewModel().getUserInfo()
        // the view model logs out and then starts the login activity, both on its IO thread
        val sentToLogin = { App.vm.account.value == null && shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        awaitMain("logged out here and sent to login", sentToLogin)
        // the points list parses its reply itself and passes the answer on the same way
        Backend.loginRealNamed("13800000020")
        Backend.server.users.single { it.mobile == "13800000020" }.shielded = true
        IntegralViewModel().integralList()
        awaitMain("points list: logged out here and sent to login", sentToLogin)
    }
}
