/*
 * Stand-in for the image picker's activity (com.donkingliang.imageselector), which no registry
 * serves. It asks the device: the album (ACTION_GET_CONTENT) for a pick, or the camera
 * (ACTION_IMAGE_CAPTURE into a file in the cache) for onlyTakePhoto. It copies each picked picture
 * into the cache, up to the maximum count (none at or below zero), and returns the files' paths as
 * "select_result"; a cancel returns nothing.
 */
package com.donkingliang.imageselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.donkingliang.imageselector.utils.ImageSelector
import java.io.File

class ImageSelectorActivity : Activity() {
    private val onlyTakePhoto get() = intent.getBooleanExtra("only_take_photo", false)
    private val photo by lazy { File(cacheDir, "photo-${System.currentTimeMillis()}.jpg") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = if (onlyTakePhoto) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.utilcode.fileprovider", photo))
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        }
        startActivityForResult(request, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val paths = ArrayList<String>()
        if (resultCode == RESULT_OK && onlyTakePhoto) {
            if (photo.length() > 0) paths.add(photo.path)
        } else if (resultCode == RESULT_OK) {
            val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data?.data)
            val max = intent.getIntExtra("max_select_count", 0)
            uris.take(if (max > 0) max else uris.size).forEachIndexed { i, uri ->
                val copy = File(cacheDir, "picked-${System.currentTimeMillis()}-$i.jpg")
                contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
                paths.add(copy.path)
            }
        }
        if (paths.isEmpty()) setResult(RESULT_CANCELED) else setResult(RESULT_OK, Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths))
        finish()
    }
}
