/*
 * Sets up process-wide state once when the application starts, and other code reads it through the
 * companion fields. onCreate runs its steps in a fixed order: utilities, security hooks, object
 * box, global view model and key-value store, then key and token generation. After that come
 * ApiHelper.initApi, the channel lookup, the downloader, the cache and the Coil image loader. Each
 * lateinit field throws if it is read before onCreate assigns it.
 */
package com.generic.sa

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import com.blankj.utilcode.util.Utils
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.http.HttpClientHelper
import com.generic.sa.data.http.encrypt.AESEncrypt
import com.generic.sa.data.http.encrypt.Base64
import com.generic.sa.data.http.encrypt.RSAUtil
import com.generic.sa.data.viewmodel.GlobalViewModel
import com.generic.sa.db.AppObjectBox
import com.generic.sa.ext.logE
import com.generic.sa.net.SafeHostnameVerifier
import com.generic.sa.anti.AntiHookUtils as AntiHijackingUtils
import com.generic.sa.utils.CacheHelper
import com.generic.sa.anti.AntiHookUtils as DebuggerUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okserver.OkDownload
import com.tencent.vasdolly.helper.ChannelReaderUtil
import io.fastkv.FastKV
import java.io.File
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class App : Application() {

    companion object {
        /**
         * 日志Tag
         */
        const val AppTag = "app"

        /**
         * Set to true before any setup step runs, so a second onCreate call skips the whole body,
         * even if an earlier run threw partway through.
         */
        var isInit = false
        lateinit var app: App
        lateinit var vm: GlobalViewModel
        lateinit var token: String
        lateinit var key: String
        lateinit var kv: FastKV

        var appName = ""
        /**
         * initChannel always overwrites this value, with either the packaged channel or its own
         * fallback, so this initial value does not survive onCreate.
         */
        var channelId = "ab2200000"

        /**
         * Compose state, so composables that read these values recompose when another part of the
         * app changes them.
         */
        var downloadControl = mutableStateOf(0)
        var bannerUrl: MutableState<String> = mutableStateOf("")

    }

    override fun onCreate() {
        super.onCreate()

        if (!isInit) {
            isInit = true
            logE("app init ...")
            Utils.init(this)
            app = this
            appName = resources.getString(R.string.app_name)
            println("appName : $appName")
            // Runs before the database, view model and network setup, and registers callbacks for
            // every activity created afterwards.
            securityCheck()

            AppObjectBox.init(this)
            vm = ViewModelProvider.AndroidViewModelFactory(this).create(GlobalViewModel::class.java)

            kv = FastKV.Builder(cacheDir.absolutePath, "app_key_value").build()

            // Assigns key and token before ApiHelper.initApi and the rest of setup run.
            initHttpToken()
            ApiHelper.initApi()
            initChannel()
            initDownloader()

            CacheHelper.init()
            val imageLoaderBuilder = ImageLoader.Builder(this)
                .apply {
                    placeholder(ActivityCompat.getDrawable(this@App, R.mipmap.ph_icon))
                    error(ActivityCompat.getDrawable(this@App, R.mipmap.ph_icon))
                    memoryCachePolicy(CachePolicy.ENABLED)
                    // Image requests go through the shared client from HttpClientHelper instead of
                    // a default Coil client.
                    callFactory(HttpClientHelper.getClient(true))
                    components {
                        // ImageDecoderDecoder needs the platform ImageDecoder added in API 28, so
                        // older devices decode animated images with GifDecoder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                }

            Coil.setImageLoader(imageLoaderBuilder.build())
            logE("init ok")
        }

    }

    /**
     * Gives OkGo 60-second timeouts, no caching and 3 retries, then points OkDownload at the apks
     * folder with 3 core threads and starts all of its tasks.
     */
    private fun initDownloader() {
        val builder = OkHttpClient.Builder()
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.hostnameVerifier(SafeHostnameVerifier())
        OkGo.getInstance().init(this)
            .setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)
            .setCacheTime(com.lzy.okgo.cache.CacheEntity.CACHE_NEVER_EXPIRE)
            .setRetryCount(3)

        val savePath = File(externalCacheDir, "apks/").absolutePath
        val directory = File(savePath)
        if (!directory.exists()) {
            // mkdir creates only the last path level.
            directory.mkdir()
        }

        OkDownload.getInstance().apply {
            setFolder(savePath)
            threadPool.setCorePoolSize(3)
        }.startAll()
    }

    private fun initChannel() {
         // A null or empty channel falls back to "ab2510001"; any other value is used as it is.
         ChannelReaderUtil.getChannel(applicationContext).let { channel ->
             if (channel.isNullOrEmpty()) {
                 channelId = "ab2510001"
             } else {
                 channelId = channel
             }
         }

    }

    /**
     * 随机生成密钥
     */
    private fun initHttpToken() {
        // AESEncrypt receives the raw 16-character key, while token holds its RSA-encrypted form,
        // converted to bytes with the default charset and then Base64-encoded.
        key = randomKey(16)
        // 设置密钥到加密工具中
        AESEncrypt.getInstance().setRandomKey(key)
        RSAUtil.encryptByPublic(key, RSAUtil.pub).let {
            val enc = Base64.encodeBase64(it.toByteArray())
            token = String(enc)
        }
    }

    /***
     * 随机生成长度为length的字母和数字组合
     * @param length
     * @return
     */
    private fun randomKey(length: Int): String {
        // For each position, one coin flip chooses a letter or a digit. A letter then takes base
        // 65 or 97 plus 0 to 25, so 97 plus 2 gives 'c', and a digit appends 0 to 9. Each digit
        // therefore has a 1/20 chance per position and each letter 1/104. A length of 0 returns an
        // empty string.
        val random = SecureRandom()
        val sb = StringBuilder()
        for (i in 0 until length) {
            // 输出字母还是数字
            val charOrNum = if (random.nextInt(2) % 2 == 0) "char" else "num"
            if ("char".equals(charOrNum)) {
                val temp = if (random.nextInt(2) % 2 == 0) 65 else 97 // 取得大写字母还是小写字母
                sb.append((temp + random.nextInt(26)).toChar())
            } else if ("num".equals(charOrNum)) {
                sb.append(random.nextInt(10).toString())
            }
        }
        return sb.toString()
    }

    /**
     * DebuggerUtils and AntiHijackingUtils both alias AntiHookUtils. The debuggable check runs
     * once, and after that every activity resume and pause is forwarded to its singleton, with the
     * pause call also receiving the activity.
     */
    private fun securityCheck() {
        DebuggerUtils.checkDebuggableInNotDebugModel(this)

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                AntiHijackingUtils.getInstance().onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                AntiHijackingUtils.getInstance().onPause(activity)
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

}
