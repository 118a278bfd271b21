/*
 * Holds the image paths picked for a new topic post and sends the post to the server. selectImages
 * registers a callback with MainActivity before it opens the picker, so the picked paths land in
 * the images flow. requestTopicAdd reads that flow to choose between a plain post and an upload of
 * compressed pictures. Both paths parse the reply on the IO dispatcher and call cb only when the
 * parsed result passes isOk.
 */
package com.generic.sa.page.topic.vm

import android.util.Base64
import com.generic.sa.MainActivity
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.data.model.isOk
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.ui.compressPics
import com.generic.sa.ui.selectImage
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class PublishViewModel : BaseViewModel() {

    /**
     * Starts empty and is always replaced as a whole, never changed in place, so collectors see
     * each new selection.
     */
    val images = MutableStateFlow<List<String>>(arrayListOf())

    fun selectImages() {
        // The callback is registered before the picker opens, so the picker's result reaches
        // freshImage.
        MainActivity.onImageSelect = { freshImage(it) }
        // Hands the picker a copy of the current selection, so the list held by the flow is not
        // passed out directly.
        selectImage(selected = ArrayList(images.value))
    }

    private fun freshImage(img: ArrayList<String>) {
        images.value = img
    }

    /**
     * cb runs only when the reply passes isOk. A failure is printed and passed on to launch, which
     * shows it.
     */
    fun requestTopicAdd(gameId: Int, content: String, cb: () -> Unit) {
        val params = newMap().apply {
            put("api", "park_add")
            put("typeid", "4")
            put("gameid", gameId.toString())
            // The content is encoded as UTF-8 bytes in Base64 with no line breaks.
            put("content", Base64.encodeToString(content.toByteArray(), Base64.NO_WRAP))
        }
        // With no images the params go straight to doPost; otherwise the pictures are compressed
        // first.
        if (images.value.isEmpty()) {
            launch {
                val r = withContext(Dispatchers.IO) {
                    var result: RR<Any>? = null
                    val body = ApiHelper.doPost(params)
                    try {
                        // Parse errors and the rejected states below all end in the catch, which
                        // logs them and passes them on.
                        result = ApiHelper.mGson.fromJson(body.string(), object : TypeToken<RR<Any>>() {}.type)
                        if (result != null) {
                            // These throws route the no_login, no_idcard and non-ok replies
                            // through the logged catch to launch.
                            if (result.state == "no_login" || result.msg == "no_login") {
                                throw RuntimeException(result.state)
                            }
                            if (result.state == "no_idcard" || result.msg == "no_idcard") {
                                throw RuntimeException(result.state)
                            }
                            if (result.state != "ok") {
                                throw RuntimeException(result.msg)
                            }
                        }
                        // Stop the request scope when the user is not logged in or not verified
                        if (result?.msg == "\u672a\u767b\u5f55") {
                            cancel()
                        } else if (result?.msg == "\u672a\u5b9e\u540d") {
                            cancel()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                    result
                }
                if (r.isOk()) cb()
            }
        } else {
            // If compression fails, no request is sent and cb never runs.
            compressPics(images.value.map { File(it) }) { success, imgFiles ->
                if (success) {
                    // TreeMap sorts its keys as strings, so with ten or more pictures upload_pic10
                    // sorts before upload_pic2.
                    val files = TreeMap<String, File?>().apply {
                        var index = 0
                        // The pre-increment starts numbering at 1: three files give upload_pic1 to
                        // upload_pic3. A null list leaves the map empty.
                        imgFiles?.forEach { m ->
                            put("upload_pic${++index}", m)
                        }
                    }

                    launch {
                        val r = withContext(Dispatchers.IO) {
                            var result: RR<Any>? = null
                            // Sends the same params with the pictures as file parts; the reply is
                            // handled as in the no-image branch.
                            val body = ApiHelper.doPullPost(params, files)
                            try {
                                result = ApiHelper.mGson.fromJson(body.string(), object : TypeToken<RR<Any>>() {}.type)
                                if (result != null) {
                                    if (result.state == "no_login" || result.msg == "no_login") {
                                        throw RuntimeException(result.state)
                                    }
                                    if (result.state == "no_idcard" || result.msg == "no_idcard") {
                                        throw RuntimeException(result.state)
                                    }
                                    if (result.state != "ok") {
                                        throw RuntimeException(result.msg)
                                    }
                                }
                                // Stop the request scope when the user is not logged in or not verified
                                if (result?.msg == "\u672a\u767b\u5f55") {
                                    cancel()
                                } else if (result?.msg == "\u672a\u5b9e\u540d") {
                                    cancel()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                throw e
                            }
                            result
                        }
                        if (r.isOk()) cb()
                    }
                }
            }
        }
    }

}
