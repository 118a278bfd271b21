/*
 * Holds one game's download-button state: progressState is a 0-to-1 fraction and textState is the
 * label. The shared listener dl turns OkDownload callbacks into those values. ready binds dl to an
 * existing task the first time a url is seen. download forwards taps to DownloadHelper.start and
 * copies the label it reports into textState.
 */
package com.generic.sa.net

import androidx.lifecycle.ViewModel
import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadListener
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class DownloadViewModel : ViewModel() {

    var progressState: MutableStateFlow<Float> = MutableStateFlow(0f)
    var textState: MutableStateFlow<String> = MutableStateFlow("兑换账号")
    var padding: Float = 45f
    var gameId = ""

    /**
     * Urls already handled by ready, so repeated calls for the same url do not bind the listener
     * again.
     */
    private val rm: HashMap<String, Boolean> by lazy {
        hashMapOf()
    }

    /**
     * Sets progressState and returns the percent text. For example, 25 of 200 bytes gives 0.125
     * and "12%", since the percent uses integer division. A null progress or a non-positive size
     * resets the fraction to 0 and returns "0%".
     */
    private fun DownloadListener.get(progress: Progress?): String {
        var percent = "0%"
        progress?.run {
            val total = totalSize
            val current = currentSize
            if (total > 0L && current > 0L) {
                progressState.value = current * 1f / total
                percent = "${current * 100 / total}%"
            } else {
                progressState.value = 0f
            }
        } ?: kotlin.run {
            progressState.value = 0f
        }
        return percent
    }

    private val dl: DownloadListener by lazy {
        object : DownloadListener("download") {
            override fun onStart(progress: Progress?) {
                textState.value = "暂停下载(${get(progress)})"
            }

            override fun onProgress(progress: Progress?) {
                textState.value = "暂停下载(${get(progress)})"
            }

            override fun onError(progress: Progress?) {
                textState.value = "重新下载"
            }

            /**
             * Installs using the gameId stored by the last ready call; download does not update
             * that field.
             */
            override fun onFinish(t: File?, progress: Progress?) {
                textState.value = "安装游戏"
                DownloadHelper.instance.install(t, gameId);
            }

            override fun onRemove(progress: Progress?) {
                textState.value = "下载游戏"
            }
        }
    }

    fun ready(gid: String, url: String) {
        this.gameId = gid
        // Empty urls are skipped. Only when a task for gid already exists is dl bound, so that
        // task's later callbacks drive the label.
        if (!rm.contains(url) && url.isNotEmpty()) {
            rm[url] = true
            val task = DownloadHelper.instance.getTask(gid)
            if (task == null) {
                textState.value = "下载游戏"
            } else {
                textState.value = "下载游戏"
                DownloadHelper.instance.bindTask(gid, dl)
            }
        }
    }

    fun download(gid: Int, url: String) {
        try {
            // Empty urls and non-positive ids return at once; exceptions thrown while starting are
            // caught and dropped, leaving the label as it was.
            if (url.isEmpty() || gid <= 0) return
            DownloadHelper.instance.start(gid, url, dl) {
                textState.value = it
            }
        } catch (e: Exception) {
        }
    }

}
