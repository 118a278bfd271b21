/*
 * Stand-in for the Luban image compressor (me.shaohui.advancedluban), which no registry serves.
 * Each picture is scaled down (the gear's sample size) and saved as JPEG at falling quality until
 * it fits the maximum size in KB, in the context's cache directory; the listener hears the result
 * on the main thread. Only the called members.
 */
package me.shaohui.advancedluban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File

interface OnMultiCompressListener {
    fun onStart()
    fun onSuccess(fileList: List<File?>)
    fun onError(e: Throwable?)
}

class Luban private constructor(private val context: Context, private val files: List<File?>) {
    private var gear = 3
    private var maxSize = 0

    fun putGear(gear: Int) = apply { this.gear = gear }
    fun setMaxSize(maxSizeKb: Int) = apply { maxSize = maxSizeKb }

    fun launch(listener: OnMultiCompressListener) {
        val main = Handler(Looper.getMainLooper())
        listener.onStart()
        Thread {
            try {
                val out = files.map { it?.let(::compress) }
                main.post { listener.onSuccess(out) }
            } catch (e: Exception) {
                main.post { listener.onError(e) }
            }
        }.start()
    }

    private fun compress(file: File): File {
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = if (gear >= 3) 2 else 1 })
            ?: throw IllegalArgumentException("not an image: $file")
        val bytes = ByteArrayOutputStream()
        var quality = 90
        do {
            bytes.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
            quality -= 10
        } while (maxSize > 0 && bytes.size() > maxSize * 1024 && quality > 10)
        return File(context.cacheDir, "luban_${System.nanoTime()}.jpg").apply { writeBytes(bytes.toByteArray()) }
    }

    companion object {
        fun compress(context: Context, files: List<File?>) = Luban(context, files)
    }
}
