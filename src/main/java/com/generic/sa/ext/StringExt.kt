/*
 * String helpers for logcat and toasts. log writes at error level under the given tag, and toast
 * shows a short platform Toast from the main dispatcher. The showToast and showLongToast overloads
 * call ToastUtils on the calling thread, and the text form of showToast centers the toast.
 */
package com.generic.sa.ext

import android.util.Log
import android.view.Gravity
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.generic.sa.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun String.log(tag:String="app"){
    Log.e(tag,this)
}

fun String.toast(){
    GlobalScope.launch(Dispatchers.Main) {
        Toast.makeText(App.app,this@toast,Toast.LENGTH_SHORT).show()
    }
}

fun showToast(msg:String){
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0).show(msg)
}

@JvmName("showToastOf")
fun String.showToast() = showToast(this)

fun showToast(msg:Int){
    ToastUtils.showShort(msg)
}

fun showLongToast(msg:String){
    ToastUtils.showLong(msg)
}

fun showLongToast(msg:Int){
    ToastUtils.showLong(msg)
}
