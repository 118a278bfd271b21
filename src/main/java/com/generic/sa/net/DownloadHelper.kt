/*
 * Drives per-game APK downloads through OkDownload, using the game id as the task tag. start works
 * as a toggle: it creates a task when none exists, otherwise rebinds the listener and moves the
 * task to its next state. It reports the label for the next tap through cb. install handles
 * finished files, setting the downloaded flag in App.kv before the install call and the installed
 * flag after it.
 */
package com.generic.sa.net

import com.blankj.utilcode.util.AppUtils
import com.generic.sa.App
import com.generic.sa.ext.toastShort
import com.generic.sa.utils.ZipCommentUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import java.io.File

class DownloadHelper private constructor() {

    companion object {
        val instance: DownloadHelper by lazy {
            DownloadHelper()
        }
    }

    fun start(gameId: Int, url: String, listener: DownloadListener, cb: (String) -> Unit) {
        val tag = gameId.toString()
        getTask(tag).apply {
            if (null == this) {
                newTask(tag, url, listener)
            } else {
                unRegister(tag)
                // 重新注册监听器
                register(listener)
                // The label passed to cb is for the next tap: a new or paused task is started, and
                // a waiting or loading task is paused.
                when (progress.status) {
                    Progress.NONE -> {
                        start()
                        cb("暂停下载");
                    }
                    Progress.PAUSE -> {
                        start()
                        cb("暂停下载");
                    }
                    Progress.WAITING -> {
                        pause()
                        cb("继续下载");
                    }
                    Progress.LOADING -> {
                        pause()
                        cb("继续下载")
                    }
                    // A failed task is removed along with its file, and a fresh task is created
                    // for the same tag and url.
                    Progress.ERROR -> {
                        remove(true)
                        newTask(tag, url, listener)
                        cb("重试中")
                    }
                    // Installs the cached apk if getPath finds it; if the file is gone, install
                    // does nothing, though the label still changes.
                    Progress.FINISH -> {
                        install(getPath(tag)?.let { File(it) }, gameId.toString())
                        cb("安装游戏")
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Looks for <tag>.apk in the apks folder of the external cache directory; for example, tag 12
     * checks apks/12.apk. Returns null when the file is absent.
     */
    fun getPath(tag: String): String? {
        return File(App.app.externalCacheDir, "apks/")
            .let { File(it, "$tag.apk") }
            .takeIf { it.exists() }
            ?.absolutePath
    }

    /**
     * A null or missing file is ignored. If checkInstallApk or installApp throws, only the
     * download flag has been set.
     */
    fun install(apk: File?, tag: String) {
        apk?.takeIf { it.exists() }?.apply {
            App.kv.putBoolean("GAME_DOWNLOAD_$tag", true)
            toastShort("下载完成")
            ZipCommentUtils.checkInstallApk(this)
            AppUtils.installApp(this)
            App.kv.putBoolean("GAME_INSTALL_$tag", true)
        }
    }

    /**
     * save() registers the task with OkDownload under the tag, so getTask can find it later; then
     * it starts and the listener is attached.
     */
    fun newTask(tag: String, url: String, listener: DownloadListener) {
        OkDownload.request(tag, OkGo.get(url))
            .fileName("$tag.apk")
            .save().apply {
            start()
            register(listener)
        }
    }

    /**
     * With no task for the tag, nothing happens.
     */
    fun bindTask(tag: String, listener: DownloadListener) {
        getTask(tag)?.register(listener)
    }

    fun getTask(tag: String): DownloadTask? {
        return OkDownload.getInstance().getTask(tag)
    }
}
