/*
 * Exits the process when the app is built debuggable, a debugger is connected, or a nonzero
 * TracerPid shows that something is tracing it. Separately, onPause queues a delayed timer task in
 * a shared list, and onResume cancels only the newest one. exitApp checks the tracer once right
 * away, then again with a debugger check on an IO coroutine after 100 ms.
 */
package com.generic.sa.anti

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Debug
import android.os.Process
import com.generic.sa.App
import com.generic.sa.ext.logE
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AntiHookUtils {

    private val timer: Timer by lazy {
        Timer()
    }

    private val tasks: MutableList<AntiTimerTask> by lazy {
        mutableListOf()
    }

    class AntiTimerTask(var mActivity: Activity) : TimerTask() {
        private var activity = mActivity
        var canRun = true
        override fun run() {
            // Removal is posted to the activity's UI thread. If onResume has already set canRun to
            // false, the task leaves the list alone.
            activity.runOnUiThread {
                if (canRun)
                    tasks.remove(this)
            }
        }
    }

    fun onPause(activity: Activity) {
        AntiTimerTask(activity).let {
            tasks.add(it)
            // Example: a pause at 0 s followed by a resume at 1 s cancels this task before it
            // fires. A resume at 3 s finds it already removed.
            timer.schedule(it, 2000L)
        }
    }

    fun getInstance() = this

    fun checkDebuggableInNotDebugModel(context: android.content.Context) = exitApp()

    fun onResume() {
        if (tasks.size > 0) {
            // The flag is cleared before removal so the pending task does nothing when it fires.
            tasks[tasks.size - 1].canRun = false
            tasks.removeAt(tasks.size - 1)
        }
    }


    fun exitApp() {
        if (isDebuggable()) {
            System.exit(0); throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }
        // The delayed checks are repeated in the background, and any exception there is swallowed.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                delay(100)
                if (Debug.isDebuggerConnected()) {
                    System.exit(0); throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
                } else if (isUnderTraced()) {
                    System.exit(0); throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
                }
            } catch (ex: Exception) {
            }
        }
        if (isUnderTraced()) {
            System.exit(0); throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }
        logE("动态调试校验通过")
    }


    /**
     * 读取本进程的 /proc/<pid>/status 文件，检查 TracerPid
     */
    internal fun isUnderTraced(): Boolean {
        // Locale.US keeps the pid as plain ASCII digits in the path.
        val selfStatus = String.format(Locale.US, "/proc/%d/status", Process.myPid())
        val file = File(selfStatus)
        try {
            val bufferedReader = BufferedReader(FileReader(file))
            var line = bufferedReader.readLine()
            while (line != null) {
                //读取 TracerPid的值
                if (line.contains("TracerPid")) {
                    //取出真实的值 0 代表此时没被调试
                    val parts = line.split(":")
                    // For example, "TracerPid:\t1234" splits into two parts, and a trimmed value
                    // of 1234 means tracing. A read or parse failure falls through to false.
                    if (parts.size == 2) {
                        val tPid = parts[1].trim().toInt()
                        if (tPid != 0) {
                            bufferedReader.close()
                            return true
                        }
                    }
                }
                line = bufferedReader.readLine()
            }
            bufferedReader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun isDebuggable(): Boolean {
        return (App.app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
