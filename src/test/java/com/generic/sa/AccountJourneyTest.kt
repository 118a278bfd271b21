/*
 * Journey tests that drive the user, points and coupon view models through the Backend test helper
 * and check three things: the shared App.vm state, the last toast text, and the records held by
 * Backend.server. Backend.start runs before each test. Each step triggers a view model call and is
 * followed by awaitMain, which takes a label and a condition on the resulting state, so results
 * are observed in call order. The journeys cover registration through coupon claiming, password
 * change and account deletion, and the nickname reward together with sign-in income.
 */
package com.generic.sa

import com.generic.sa.Backend.awaitMain
import com.generic.sa.Backend.latestToast
import com.generic.sa.Backend.server
import com.generic.sa.page.coupon.vm.CouponViewModel
import com.generic.sa.page.integral.vm.IntegralViewModel
import com.generic.sa.page.user.m.checkRealSigner
import com.generic.sa.page.user.m.integral
import com.generic.sa.page.user.v.DestroyResultHandler
import com.generic.sa.page.user.vm.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.generic.sa.jni.AppTestRunner

@RunWith(AppTestRunner::class)
class AccountJourneyTest {
    /**
     * Number that the first test registers from scratch; the other tests log in with their own
     * numbers through loginRealNamed.
     */
    private val mobile = "13800000001"

    @Before
    fun backend() = Backend.start()

    @Test
    fun registerRealNameSignInAndClaimCoupons() {
        val user = UserViewModel()
        var sent: Boolean? = null
        user.sendMessageCode(mobile, true) { ok, _ -> sent = ok }
        awaitMain("code sent") { sent != null }
        // The verification code is read from the server's record of codes sent to this number,
        // which is why the send has to finish first.
        user.register(mobile, "secret1", server.sentCodes.getValue(mobile))
        awaitMain("registered and user info loaded") { App.vm.userInfo.value?.mobile == mobile }

        var certified = false
        user.realSign("张三", "110101199001011234") { ok, _ -> certified = ok }
        awaitMain("real name stored") { certified && App.vm.userInfo.value.checkRealSigner() }

        val points = IntegralViewModel()
        points.userSign()
        // A sign-in credits 10 points, and the fifth sign_list entry must then read is_sign == 1.
        awaitMain("signed in for 10 points") { App.vm.userInfo.value.integral() == 10 && points.signData.value?.sign_list?.get(4)?.is_sign == 1 }
        points.userSign()
        awaitMain("second sign-in refused") { latestToast() == "今天已签到" }

        val coupons = CouponViewModel()
        coupons.getCoupon("902")
        // Coupon 902 costs the 10 points just earned, so the balance should drop to 0 after this
        // claim.
        awaitMain("mall coupon bought with 10 points") { latestToast() == "领取成功" }
        coupons.getCoupon("902")
        awaitMain("per-user limit") { latestToast() == "领取失败 : 已达领取上限" }
        coupons.getMyCouponData(1, 1)
        awaitMain("claimed coupon listed as unused") { coupons.couponList1.value.map { it.couponId } == listOf("902") }
        user.getUserInfo()
        awaitMain("points spent") { App.vm.userInfo.value.integral() == 0 }
        // The server balance history lists -10 for the coupon claim before +10 for the sign-in,
        // and the assertion expects exactly that order.
        assertEquals(listOf(-10, 10), server.users.single { it.mobile == mobile }.balance.map { it["amount"] })
    }

    @Test
    fun passwordChangeLoginAndDeletion() {
        Backend.loginRealNamed("13800000004")
        val user = UserViewModel()
        var changed = false
        user.modifyPasswordByRawPwd("secret1", "secret2") { ok, _ -> changed = ok }
        awaitMain("password changed with the old one") { changed }
        // Logs out first, so the next two logins are decided by the password alone.
        user.unLogin()
        user.login("13800000004", "secret1")
        awaitMain("old password refused") { latestToast() == "登录失败,用户名或密码错误" }
        user.login("13800000004", "secret2")
        awaitMain("logged in with the new password") { App.vm.userInfo.value?.mobile == "13800000004" }
        user.destroyUser("secret2", DestroyResultHandler(null))
        // After deletion the local account is cleared, and the server still holds the user but
        // marks it shielded.
        awaitMain("account shielded and removed here") { App.vm.account.value == null && server.users.single { it.mobile == "13800000004" }.shielded }
    }

    @Test
    fun nicknameTaskRewardOnceAndIncomeRows() {
        Backend.loginRealNamed("13800000006")
        val points = IntegralViewModel()
        points.rookieTask()
        // As asserted here, nickTaskState reads 0 before a nickname is set, 1 once the reward is
        // claimable, and 10 after it is claimed.
        awaitMain("nickname task not done yet") { points.nickTaskState.value == 0 }
        var renamed = false
        UserViewModel().modifyNickName("小明") { ok, _ -> renamed = ok }
        awaitMain("nickname set") { renamed }
        points.rookieTask()
        awaitMain("nickname task claimable") { points.nickTaskState.value == 1 }
        points.getReward(2)
        awaitMain("reward claimed") { points.nickTaskState.value == 10 }
        points.getReward(2)
        awaitMain("reward only once") { latestToast() == "奖励已领取" }
        points.userSign()
        awaitMain("signed in") { latestToast() == "签到成功" }
        points.integralList(true)
        // Expects exactly two income amounts, 10 and 20, in that order; the 10 matches the sign-in
        // reward seen in the first test.
        awaitMain("both as income rows") { points.myIncomeData.value.map { it.amount } == listOf(10, 20) }
    }
}
