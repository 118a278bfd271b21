/*
 * Stand-in for the image picker's preview (com.donkingliang.imageselector), which no registry
 * serves: shows the first picture in the device's image viewer.
 */
package com.donkingliang.imageselector

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.donkingliang.imageselector.entry.Image
import java.io.File

object PreviewActivity {
    fun openActivity(activity: Activity, images: ArrayList<Image>, selected: ArrayList<Image>, isSingle: Boolean, max: Int, color: Int) {
        val image = images.firstOrNull() ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(image.uri ?: Uri.fromFile(File(image.path)), "image/*"))
    }
}
