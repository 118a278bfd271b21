/*
 * Probes a list of candidate hosts on an IO coroutine and adopts the first that answers correctly.
 * HTTPS candidates are probed before HTTP ones. Each probe fetches "ok.txt" from the host's
 * "appapi." subdomain through the client without HttpDNS and compares the body with a fixed JSON
 * text. On the first match it writes URL.REQUEST_URL and URL.REQUEST_DOMAIN and then calls the
 * callback. A flag shared by all instances blocks overlapping runs, and it is cleared only when no
 * host matched.
 */
package com.generic.sa.data.http

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Request

@SuppressLint("CheckResult")
class HostHelper {

    /**
     * Expected probe body; the comparison is exact, so any extra whitespace or a different field
     * order counts as a failure.
     */
    private val okResult = "{\"state\":\"ok\",\"msg\":\"ok\",\"data\":\"\"}"

    /**
     * A linked set keeps insertion order and drops equal pairs, so each scheme/host pair is probed
     * once, in list order.
     */
    private val mSet = linkedSetOf<Pair<String, String>>()

    companion object {
        // Lives in the companion, so a run started from any instance blocks every other instance;
        // after a success it stays true and later calls return at once.
        private var isRequest = false
    }

    fun startTurn(cb: HostCallBack) {
        if (isRequest) return
        isRequest = true
        GlobalScope.launch(Dispatchers.IO) {
            // probe the candidate hosts in order; the first one answering "ok" becomes the request host
            URL.HTTPS_URLS.forEach { mSet.add(Pair("https", it)) }
            URL.HTTP_URLS.forEach { mSet.add(Pair("http", it)) }
            for (pair in mSet) {
                if (request(pair)) {
                    URL.REQUEST_URL = pair.first + "://appapi." + pair.second + "/"
                    val dm = pair.second.split(".").toTypedArray()
                    URL.REQUEST_DOMAIN = dm[0]
                    // Runs on the IO dispatcher thread, not the main thread.
                    cb.onResult()
                    return@launch
                }
            }
            // no host answered: a later call probes again
            isRequest = false
        }
    }

    private fun request(host: Pair<String, String>): Boolean {
        val urlStr = host.first + "://appapi." + host.second + "/ok.txt"
        val client = HttpClientHelper.getClient(false)
        val request: Request = Request.Builder()
            .url(urlStr)
            .get()
            .build()

        try {
            val resp = client.newCall(request).execute()
            if (resp.code == 200 && resp.body != null) {
                val res = resp.body?.string() ?: ""
                if (!TextUtils.isEmpty(res)) return okResult == res
            }
        } catch (_: Exception) { }
        return false
    }


    interface HostCallBack {
        fun onResult()
    }
}
