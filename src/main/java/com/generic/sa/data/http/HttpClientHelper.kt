/*
 * Lazily builds two cached OkHttp clients with the same settings; one also resolves names through
 * HttpDNS. Both share body logging in debuggable builds, 10-second timeouts and a TLS socket
 * factory. The factory comes from SSLUtils when it provides one, and otherwise from the platform's
 * default trust manager. get and post enqueue asynchronous requests and report a success flag and
 * a text through an optional callback, which runs on OkHttp's callback thread. The logger rewrites
 * stray percent and plus signs before decoding, so form-encoded bodies show up readable.
 */
package com.generic.sa.data.http

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.generic.sa.ext.log
import com.generic.sa.route.PageRoute
import java.io.IOException
import java.net.URLDecoder
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.text.Charsets
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object HttpClientHelper {

    /**
     * Each client is created on the first getClient call with the matching flag and reused after
     * that.
     */
    private var noneDnsClient: OkHttpClient? = null
    private var dnsClient: OkHttpClient? = null

    private const val mTAG = "OKHTTP"

    /**
     * The default is the HttpDNS client; HostHelper passes false for its probes.
     */
    fun getClient(withDns: Boolean = true): OkHttpClient {
        if (withDns) {
            if (dnsClient == null) {
                val dClient = clientBuild()
                dClient.dns(HttpDNS())
                dnsClient = dClient.build()
            }
            // The !! cannot fail here, because the field was assigned just above.
            return dnsClient!!
        } else {
            if (noneDnsClient == null) {
                noneDnsClient = clientBuild().build()
            }
            return noneDnsClient!!
        }
    }

    private fun clientBuild(): OkHttpClient.Builder {
        // callTimeout bounds the whole call, while the other three bound each connect, write or
        // read step.
        val builder = OkHttpClient()
            .newBuilder()
            .addInterceptor(loggerInterceptor())
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)

        val sslTemp = SSLUtils.sslSocketFactory
        // If neither SSLUtils nor the TLS context yields a factory, none is set and OkHttp keeps
        // its own default.
        val sslTempSocketFactory = sslTemp?.sslSocketFactory ?: getSslSocketFactory()
        if (sslTempSocketFactory != null) {
            val trustManager = sslTemp?.trustManager ?: getTrustManager()
            builder.sslSocketFactory(sslTempSocketFactory, trustManager)
        }
        return builder
    }

    private fun loggerInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(logger())
        // bodies carry accounts and tokens: only a debuggable build logs them
        interceptor.level = if (AppUtils.isAppDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    private fun getSslSocketFactory(): SSLSocketFactory? {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // Passing null key managers means no client certificate is presented.
            sslContext.init(null, arrayOf<TrustManager>(getTrustManager()), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // platform default trust manager, so certificates are actually verified
    private fun getTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first throws NoSuchElementException if the platform returns no X509 manager.
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }


    /**
     * The callback gets true only for HTTP 200, with the body text, or false with the exception
     * message; a missing body or message gives "".
     */
    fun get(cb: ((Boolean, String) -> Unit)? = null, _url: String = PageRoute.Web.url) {
        "http-get".log()
        val request = Request.Builder()
            .url(_url)
            .get()
            .build()

        getClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cb?.invoke(false, (e.localizedMessage ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after the body has been read, including when the
                // callback throws.
                response.use { cb?.invoke(it.code == 200, it.body?.string() ?: "") }
            }

        })
    }


    /**
     * The whole payload is sent as one UTF-8 form field named "data".
     */
    fun post(data: String = "", cb: ((Boolean, String) -> Unit)? = null, _url: String = PageRoute.Web.url) {
        "http-post".log()
        val body = FormBody.Builder(Charsets.UTF_8)
            .add("data",data)
            .build()

        val request = Request.Builder()
            .url(_url)
            .post(body)
            .build()

         getClient().newCall(request).enqueue(object : Callback {
             override fun onFailure(call: Call, e: IOException) {
                 cb?.invoke(false, (e.localizedMessage ?: ""))
             }

             override fun onResponse(call: Call, response: Response) {
                 response.use { cb?.invoke(it.code == 200, it.body?.string() ?: "") }
             }
         })
    }


    private fun logger(): HttpLoggingInterceptor.Logger {
        return HttpLoggingInterceptor.Logger { message ->
            try {
                // A % not followed by two hex digits becomes %25 and + becomes %2B, so decoding
                // neither throws nor turns plus into space; for example "a+b 50%" becomes "a%2Bb
                // 50%25" and decodes back to "a+b 50%".
                val text = URLDecoder.decode(
                    message.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
                        .replace("\\+".toRegex(), "%2B"), "utf-8"
                )
                Log.i(mTAG, text)
            } catch (e: Exception) {
                e.printStackTrace()
                // If decoding still fails, for example on invalid UTF-8 escapes, the raw message
                // is logged instead.
                Log.i(mTAG, message)
            }
        }
    }

}
