/*
 * Keeps login state in step between the shared view model (App.vm) and the key-value store
 * (App.kv), stored as Gson JSON, and wraps Account and UserInfo in null-tolerant getters and
 * checks. saveLogin writes the in-memory account and user info to storage. resumeLogin reads only
 * the account back and refetches user info when it holds both username and token. logout clears
 * both in memory and in storage, and deleteAccount also drops the saved username and password.
 */
package com.generic.sa.page.user.m

import com.generic.sa.App
import com.generic.sa.MainActivity
import com.generic.sa.data.consts.FastKey
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.page.user.vm.UserViewModel

/** 保存登录信息 */
fun saveLogin() {
    // Runs only when an account is present; saving it also closes and forgets the open login
    // screen.
    App.vm.account.value?.apply {
        val accountStr = ApiHelper.mGson.toJson(this)
        App.kv.putString(FastKey.ACCOUNT, accountStr)
        MainActivity.loginActivity?.finish()
        MainActivity.loginActivity = null
    }
    App.vm.userInfo.value?.apply {
        // The state is set before saving, and the user info is still saved for this channel.
        if (App.channelId == "ab2288005") {//该渠道未实名时将状态置为 -2
            if (real_name.isNullOrEmpty() || idcard.isNullOrEmpty()) App.vm.lceState.value = -2
        }
        val userStr = ApiHelper.mGson.toJson(this)
        App.kv.putString(FastKey.USERINFO, userStr)
    }
}

/** 保存登录账号密码 */
fun  saveLoginInfo(u: String, p: String) {
    App.kv.putString(FastKey.LOGIN_USERNAME, u)
    App.kv.putString(FastKey.LOGIN_PASSWORD, p)
}

/** 忘记登录密码 */
fun forgetLoginPassword() {
    App.kv.remove(FastKey.LOGIN_PASSWORD)
}

/** 退出登录 */
fun logout() {
    App.vm.account.value = null
    App.vm.userInfo.value = null
    App.kv.remove(FastKey.ACCOUNT)
    App.kv.remove(FastKey.USERINFO)
}

/** 删除账号 */
fun deleteAccount() {
    logout()
    App.kv.remove(FastKey.LOGIN_USERNAME)
    App.kv.remove(FastKey.LOGIN_PASSWORD)
}

/** 恢复登录信息 */
fun resumeLogin() {
    // An empty string means nothing was saved, so nothing is restored. User info is never read
    // from storage here, only fetched again.
    val accountStr = App.kv.getString(FastKey.ACCOUNT, "")!!
    if (accountStr.isNotEmpty()) {
        App.vm.account.value = ApiHelper.mGson.fromJson(accountStr, Account::class.java)
        val isLogin = App.vm.account.value.isLogin()
        if (isLogin) UserViewModel().getUserInfo()
    }
}

/** 是否登录 */
fun Account?.isLogin(): Boolean {
    return if (this == null) false
    else !this.username.isNullOrEmpty() && !this.token.isNullOrEmpty()
}

/**
 * The plain function and the nullable extension would compile to the same static signature, so
 * each plain wrapper needs its own JVM name.
 */
@JvmName("isLoginOf")
fun isLogin(account: Account?) = account.isLogin()

/** 用户名 */
@JvmName("usernameOf")
fun username(info: UserInfo?) = info.username()

/**
 * A missing user or field yields "" rather than null; the getters below follow the same pattern.
 */
fun UserInfo?.username() = this?.username ?: ""

/** 昵称 */
@JvmName("nicknameOf")
fun nickname(info: UserInfo?) = info.nickname()

fun UserInfo?.nickname() = this?.user_nickname ?: ""

/** Token */
fun Account?.token() = this?.token ?: ""

/** 手机号 */
@JvmName("mobileOf")
fun mobile(info: UserInfo?) = info.mobile()


fun UserInfo?.mobile() = this?.mobile ?: ""

/** 隐藏指定区间内的数字 */
fun String.hide(start: Int = 0, end: Int = 0): String {
    val length = this.length
    // Masks only when start < end <= length; the default 0,0 returns the string unchanged.
    // Example: "13812345678".hide(3, 9) gives "138******78".
    return if (start < end && start < length && length >= end) {
        val sub = this.substring(start, end)
        this.replaceRange(start, end, sub.replace(Regex("[0-9]"), "*"))
    } else this
}

/** 手机号字符串显示 */
@JvmName("showMobileStrOf")
fun showMobileStr(info: UserInfo?) = info.showMobileStr()

/**
 * A missing user or mobile gives "未绑定". An empty mobile stays "", and a mobile shorter than 9
 * characters is returned unmasked, because hide rejects the range.
 */
fun UserInfo?.showMobileStr(): String {
    var str = "未绑定"
    if (this != null) {
        val mobile = this.mobile
        if (mobile != null) {
            str =  mobile.hide(3, 9)
        }
    }
    return str
}

/** 积分 */
@JvmName("integralOf")
fun integral(info: UserInfo?) = info.integral()

fun UserInfo?.integral(): Int {
    return this?.integral ?: 0
}

/** 头像 */
@JvmName("iconOf")
fun icon(info: UserInfo?) = info.icon()

fun UserInfo?.icon(): String {
    return this?.user_icon ?: ""
}

/** 真实姓名 */
fun UserInfo?.realName(): String {
    return this?.real_name ?: ""
}

/** 身份证号 */
fun UserInfo?.idCard(): String {
    return this?.idcard ?: ""
}

/** 是否实名认证 */
@JvmName("checkRealSignerOf")
fun checkRealSigner(info: UserInfo?) = info.checkRealSigner()

fun UserInfo?.checkRealSigner(): Boolean {
    return if (this == null) false
    else !this.real_name.isNullOrEmpty() && !this.idcard.isNullOrEmpty()
}

/** 已实名且 is_child 不为 1 */
@JvmName("checkIsYoungOf")
fun checkIsYoung(info: UserInfo?) = info.checkIsYoung()

/**
 * A null is_child counts as not 1, so a real-named user with no is_child value passes.
 */
fun UserInfo?.checkIsYoung(): Boolean {
    return if (this == null) false
    else !this.real_name.isNullOrEmpty() && !this.idcard.isNullOrEmpty()
            && if (this.is_child == null) true else this.is_child != 1
}

/** 是否绑定手机号 */
@JvmName("checkBindMobileOf")
fun checkBindMobile(info: UserInfo?) = info.checkBindMobile()

fun UserInfo?.checkBindMobile(): Boolean {
    // A null receiver makes the safe call null, which counts as empty, so the result is false.
    return !this?.mobile.isNullOrEmpty()
}
