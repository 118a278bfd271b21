/*
 * Handles the user-account screens. Each public method builds a parameter map from newMap(), tags
 * it with an "api" name and sends it through ApiHelper.apiCall inside the base class's launch. The
 * result either updates the shared GlobalViewModel or goes back to the caller through a callback.
 * Login and registration store an Account in globalVM and then call getUserInfo, which reads that
 * stored uid and token back, so the account must be set first. Errors go to a per-operation
 * handler passed as launch's second argument, and for callback methods that handler is given the
 * same callback.
 */
package com.generic.sa.page.user.vm

import androidx.lifecycle.viewModelScope
import com.generic.sa.App
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.data.model.isOk
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.data.viewmodel.GlobalViewModel
import com.generic.sa.page.user.m.Account
import com.generic.sa.page.user.m.IntegralData
import com.generic.sa.page.user.m.LoginResult
import com.generic.sa.page.user.m.UserInfo
import com.generic.sa.page.user.m.logout
import com.generic.sa.page.user.m.saveLogin
import java.io.File
import java.util.TreeMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UserViewModel : BaseViewModel() {
    /**
     * Taken from App.vm when the view model is built. The account and userInfo written through it
     * are shared state rather than local to this view model.
     */
    private val globalVM: GlobalViewModel = App.vm
    /**
     * Countdown for the SMS-code button. 0 means idle and a code may be requested, -1 means a send
     * is in flight, and a positive value is the seconds left before another send is allowed.
     */
    val codeDownState = MutableStateFlow(0)
    fun login(username: String, password: String) {
        launch({
            val map = newMap()
            map["api"] = "login"
            map["username"] = username
            map["password"] = password
            // Nothing happens unless both the response and its data are non-null. The account is
            // stored before saveLogin and getUserInfo because getUserInfo reads uid and token back
            // from globalVM.account.
            ApiHelper.apiCall<LoginResult>(map)?.let { rr ->
                rr.data?.let {
                    val account = Account(it.uid, username, it.token)
                    globalVM.account.value = account
                    App.vm.lceState.value = 1
                    saveLogin()
                    getUserInfo()
                }
            }
        }, LoginErrorHandler())
    }

    fun getUserInfo() {
        launch({
            val map = newMap()
            map["api"] = "get_userinfo"
            // With no stored account the request still goes out, using 0 as the uid and the token
            // fallback.
            map["uid"] = (globalVM.account.value?.uid ?: 0L).toString()
            map["token"] = globalVM.account.value?.token ?: ""
            ApiHelper.apiCall<UserInfo>(map)?.let { rr ->
                rr.data?.let {
                    globalVM.userInfo.value = it
                    // saveLogin runs again here, after userInfo has been filled in, not only after
                    // login.
                    saveLogin()
                }
            }
        })
    }

    /**
     * Uses the same success steps as login. The phone number is sent as mobile and also becomes
     * the Account username, and reg_type is always "2".
     */
    fun register(username: String, password: String, code: String) {
        launch({
            val map = newMap()
            map["api"] = "mobile_register"
            map["mobile"] = username
            map["password"] = password
            map["reg_type"] = "2"
            map["code"] = code
            ApiHelper.apiCall<LoginResult>(map)?.let { rr ->
                rr.data?.let {
                    val account = Account(it.uid, username, it.token)
                    globalVM.account.value = account
                    App.vm.lceState.value = 1
                    saveLogin()
                    getUserInfo()
                }
            }
        }, RegisterErrorHandler())
    }

    fun realSign(name: String, idCard: String, cb: (ok: Boolean, msg: String) -> Unit) {
        launch({
            val map = newMap()
            map["api"] = "cert_add"
            map["real_name"] = name
            map["idcard"] = idCard
            val rr = ApiHelper.apiCall<Any>(map)
            // cb is called from this block only on success. Failures that raise an error reach
            // RealSignErrorHandler, which holds the same cb.
            if (rr.isOk) {
                getUserInfo()
                App.vm.lceState.value = 1
                cb(true, "实名认证成功")
            }
        }, RealSignErrorHandler(cb))
    }

    fun sendMessageCode(
        mobile: String, isRegister: Boolean = true, cb: (ok: Boolean, msg: String) -> Unit
    ) {
        // Guards against repeat taps: while a send (-1) or a countdown (positive) is under way,
        // the call returns without a request or callback.
        if (codeDownState.value != 0) return
        codeDownState.value = -1
        launch({
            val map = newMap()
            map["api"] = "get_code"
            map["mobile"] = mobile
            // The same api serves both flows, and is_check tells them apart: "1" for registration,
            // "2" otherwise.
            map["is_check"] = if (isRegister) "1" else "2"
            val rr = ApiHelper.apiCall<Any>(map)
            if (rr.isOk) {
                // Example: with the value set to 60, runDownTime decrements it once per second, so
                // it reaches 0 and the button unlocks after about 60 seconds.
                codeDownState.value = 60
                runDownTime()
                cb(true, "短信验证码发送成功")
            } else {
                // Falls back to the default message when the response or its msg is null.
                cb(false, rr?.msg ?: "短信验证码发送失败")
            }
        }, SendMessageCodeErrorHandler(cb), {
            // Only a value still at -1 is reset. A countdown started on success is left running,
            // while a failed send returns to idle so the user can try again.
            if (codeDownState.value == -1) {
                codeDownState.value = 0
            }
        })
    }

    private fun runDownTime() {
        // Runs on viewModelScope directly rather than through launch, and the loop ends as soon as
        // the value is no longer positive.
        viewModelScope.launch {
            while (codeDownState.value > 0) {
                delay(1000)
                codeDownState.value--
            }
        }
    }

    fun getUserIntegral(cb: (ok: Boolean, msg: String, integral: Int) -> Unit) {
        launch({
            val map = newMap()
            map["api"] = "get_user_integral"
            val rr = ApiHelper.apiCall<IntegralData>(map)
            if (rr.isOk) {
                // A missing data object or integral is reported as 0.
                cb(true, "获取成功", rr?.data?.integral ?: 0)
            }
        }, GetUserIntegralErrorHandler(cb))
    }

    fun modifyNickName(nick: String, cb: (ok: Boolean, msg: String) -> Unit) {
        launch({
            val map = newMap()
            map["api"] = "user_nick_apply"
            map["nickname"] = nick
            val rr = ApiHelper.apiCall<Any>(map)
            if (rr.isOk) {
                cb(true, "修改昵称成功")
            }
        }, ModifyNickNameErrorHandler(cb))
    }

    fun modifyICON(file: File, cb: (ok: Boolean, msg: String) -> Unit) {
        launch({
            val map = newMap()
            map["api"] = "user_icon_apply"
            // The file goes in a separate upload map under upload_user_icon, passed alongside the
            // api map.
            val uploadMap = TreeMap<String, Any>()
            uploadMap["upload_user_icon"] = file
            val rr = ApiHelper.apiCall<Any>(map, uploadMap)
            if (rr.isOk) {
                cb(true, "修改头像成功")
            }
        }, ModifyIconErrorHandler(cb))
    }

    fun test() {
        launch({
            val json = ApiHelper.doTest().string()
            logE(json)
            // Parses the raw test response as RR<LoginResult>. Unlike login, this path sets the
            // account but does not set lceState or call saveLogin.
            val rr = ApiHelper.fromJson<RR<LoginResult>>(json)

            rr?.data?.let {
                val account = Account(it.uid, it.username, it.token)
                globalVM.account.value = account
                getUserInfo()
            }
        }, TestErrorHandler())
    }

    fun unLogin() {
        // Delegates to logout without any request from this class.
        logout()
    }

    //绑定手机号
    fun bindMobile(phone: String, code: String, cb: (ok: Boolean, msg: String) -> Unit) {
        launch({
            val map = newMap()
            map["api"] = "bound_mobile"
            map["code"] = code
            map["mobile"] = phone
            // bindMobile and unBindMobile share the bound_mobile api, and type "1" binds while "2"
            // unbinds.
            map["type"] = "1"
            val rr = ApiHelper.apiCall<Any>(map)
            if (rr.isOk) {
                cb(true, "绑定手机成功")
            }
        }, BindMobileErrorHandler(cb))
    }

    //解绑手机号
    fun unBindMobile(phone: String, code: String, cb: (ok: Boolean, msg: String) -> Unit) {
        launch({
            val map = newMap()
            map["api"] = "bound_mobile"
            map["code"] = code
            map["mobile"] = phone
            map["type"] = "2"
            val rr = ApiHelper.apiCall<Any>(map)
            if (rr.isOk) {
                cb(true, "解绑手机成功")
            }
        }, UnBindMobileErrorHandler(cb))
    }

    //已有手机号修改密码
    fun modifyPassword(
        code: String, phone: String, newPwd: String, cb: (ok: Boolean, msg: String) -> Unit
    ) {
        launch({
            val map = newMap()
            // Shares modify_pwd with modifyPasswordByRawPwd. This variant sends a code and mobile,
            // while the other sends old_password instead.
            map["api"] = "modify_pwd"
            map["code"] = code
            map["mobile"] = phone
            map["password"] = newPwd
            val rr = ApiHelper.apiCall<Any>(map)
            if (rr.isOk) {
                cb(true, "修改密码成功")
            }
        }, ModifyPasswordErrorHandler(cb))
    }

    //使用原密码修改密码
    fun modifyPasswordByRawPwd(
        rawPwd: String, newPwd: String, cb: (ok: Boolean, msg: String) -> Unit
    ) {
        launch({
            val map = newMap()
            map["api"] = "modify_pwd"
            map["password"] = newPwd
            map["old_password"] = rawPwd
            val rr = ApiHelper.apiCall<Any>(map)
            if (rr.isOk) {
                cb(true, "修改密码成功")
            }
        }, ModifyPasswordByRawPwdErrorHandler(cb))
    }

    fun destroyUser(pwd: String, cb: (ok: Boolean, msg: String) -> Unit) {
        launch({
            val map = newMap()
            // Account removal uses user_shield with the password under the pwd key. On success
            // only cb is called, and neither unLogin nor globalVM is touched here.
            map["api"] = "user_shield"
            map["pwd"] = pwd
            val rr = ApiHelper.apiCall<Any>(map)
            if (rr.isOk) {
                cb(true, "注销成功")
            }
        }, DestroyUserErrorHandler(cb))
    }

}
