package com.generic.sa.data.http

import com.generic.sa.App
import com.generic.sa.MainActivity
import com.generic.sa.data.http.encrypt.AESEncrypt
import com.generic.sa.data.model.RR
import com.generic.sa.page.user.m.isLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.TreeMap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit

object ApiHelper {

    val mGson = Gson()

    private lateinit var service: ApiService

    /** The apis of /index.php/App/index (do277Post); all others go to /index.php/parkapp/index. */
    @PublishedApi
    internal val app277Apis = setOf(
        "get_userinfo", "cert_add", "get_code", "get_user_integral", "user_nick_apply", "user_icon_apply",
        "bound_mobile", "modify_pwd", "user_shield", "community_task_center", "community_sign_page",
        "community_sign", "community_task_reward", "community_finished_task", "community_newbie_tasklist",
        "couponlist_v2", "get_coupon", "coupon_record"
    )

    /** Builds the client on the default host, then again on the host HostHelper's probe finds. */
    fun initApi() {
        service = create()
        HostHelper().startTurn(object : HostHelper.HostCallBack {
            override fun onResult() {
                service = create()
            }
        })
    }

    private fun create(): ApiService = Retrofit.Builder()
        .baseUrl(URL.REQUEST_URL)
        .client(HttpClientHelper.getClient(true))
        .build()
        .create(ApiService::class.java)

    /** The params less `api`, with the logged-in account's uid and token, as AES-encrypted JSON. */
    private fun data(map: Map<String, *>): String {
        val params = TreeMap<String, Any?>(map)
        params.remove("api")
        App.vm.account.value?.takeIf { it.isLogin() }?.let {
            params.putIfAbsent("uid", it.uid.toString())
            params.putIfAbsent("token", it.token)
        }
        return AESEncrypt.getInstance().encrypt(mGson.toJson(params))
    }

    private fun parts(files: Map<String, *>) = files.map { (name, file) ->
        file as File
        MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaType()))
    }

    suspend fun doPost(map: Map<String, *>): ResponseBody = service.doPost(map["api"].toString(), data(map))

    suspend fun do277Post(map: Map<String, *>): ResponseBody = service.do277Post(map["api"].toString(), data(map))

    suspend fun doPullPost(map: Map<String, *>, files: Map<String, *>): ResponseBody =
        service.doPullPost(map["api"].toString(), data(map).toRequestBody(), App.token.toRequestBody(), parts(files))

    suspend fun do277PullPost(map: Map<String, *>, files: Map<String, *>): ResponseBody =
        service.do277PullPost(map["api"].toString(), data(map).toRequestBody(), App.token.toRequestBody(), parts(files))

    suspend fun getMarketData(url: String): Any = service.getMarketData(url)

    suspend fun doTest(): ResponseBody = service.doTestPost()

    /** The floating entry: opens this channel's platform download in the browser. */
    fun downloadApp() {
        MainActivity.jumpBrowser("https://d1.gamesite.example/api/channel/api.php?api=download&channel=${App.channelId}")
    }

    inline fun <reified T> fromJson(json: String): T? = mGson.fromJson(json, object : TypeToken<T>() {}.type)

    /**
     * Posts the params (with the uploads as file parts) and parses RR<T>. A rejected state is logged and
     * goes on to the caller's launch (no_login: login page, no_idcard: real-name overlay, else the
     * message and the error callback); "未登录"/"未实名" stop the caller's scope.
     */
    suspend inline fun <reified T> apiCall(map: Map<String, *>, uploads: Map<String, *>? = null): RR<T>? = coroutineScope {
        val is277 = map["api"] in app277Apis
        val body = when {
            uploads != null && is277 -> do277PullPost(map, uploads)
            uploads != null -> doPullPost(map, uploads)
            is277 -> do277Post(map)
            else -> doPost(map)
        }
        var result: RR<T>? = null
        try {
            result = mGson.fromJson(body.string(), object : TypeToken<RR<T>>() {}.type)
            result?.let {
                if (it.state == "no_login" || it.msg == "no_login") throw RuntimeException(it.state)
                else if (it.state == "no_idcard" || it.msg == "no_idcard") throw RuntimeException(it.state)
                else if (it.state != "ok") throw RuntimeException(it.msg)
            }
            if (result?.msg == "未登录" || result?.msg == "未实名") cancel()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        result
    }
}
