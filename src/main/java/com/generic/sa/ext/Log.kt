/*
 * Logging and toast shortcuts. logE does nothing. toastShort and toastLong launch on the main
 * dispatcher in GlobalScope to show a ToastUtils toast, using the fallback text when the receiver
 * is null.
 */
package com.generic.sa.ext

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun String.logE(tag:String="mfyx"){
    // Logging is disabled; this is a no-op.
}

fun logE(msg: String) = msg.logE()

@JvmName("toastShortOf")
fun toastShort(msg: String?, default: String = "") = msg.toastShort(default)

fun String?.toastShort(msg:String=""){
    GlobalScope.launch(Dispatchers.Main) {
        ToastUtils.showShort(this@toastShort?:msg)
    }
}

fun String?.toastLong(msg:String=""){
    GlobalScope.launch(Dispatchers.Main) {
        ToastUtils.showLong(this@toastLong?:msg)
    }
}
