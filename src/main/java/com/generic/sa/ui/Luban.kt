/*
 * Compresses a batch of files with Luban, using MainActivity.activity as context. It reports
 * through cb with true and the compressed list, or with false and null on error, where the
 * throwable is dropped.
 */
package com.generic.sa.ui

import com.generic.sa.MainActivity
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnMultiCompressListener
import java.io.File

fun compressPics(list: List<File?>, cb: (Boolean, List<File?>?) -> Unit) {
    Luban.compress(MainActivity.activity, list)
        .putGear(3)
        .setMaxSize(200)
        .launch(object : OnMultiCompressListener {
            override fun onStart() {}
            override fun onSuccess(fileList: List<File?>) {
                cb(true, fileList)
            }

            override fun onError(e: Throwable?) {
                cb(false, null)
            }
        })
}
