/*
 * Stand-in for the image picker (com.donkingliang.imageselector), which no registry serves. start
 * opens the picker's ImageSelectorActivity for the given request code with the builder's choices
 * as extras; it answers the activity with the chosen files' paths under "select_result". Only the
 * called members.
 */
package com.donkingliang.imageselector.utils

import android.app.Activity
import android.content.Intent
import com.donkingliang.imageselector.ImageSelectorActivity

object ImageSelector {
    const val SELECT_RESULT = "select_result"

    fun builder() = Builder()

    class Builder {
        private val intent = Intent()

        fun useCamera(useCamera: Boolean) = apply { intent.putExtra("use_camera", useCamera) }
        fun setSingle(single: Boolean) = apply { intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single) }
        fun setMaxSelectCount(max: Int) = apply { intent.putExtra("max_select_count", max) }
        fun setSelected(selected: ArrayList<String>) = apply { intent.putStringArrayListExtra("selected", selected) }
        fun canPreview(canPreview: Boolean) = apply { intent.putExtra("can_preview", canPreview) }
        fun setCrop(crop: Boolean) = apply { intent.putExtra("crop", crop) }
        fun setCropRatio(ratio: Float) = apply { intent.putExtra("crop_ratio", ratio) }
        fun onlyTakePhoto(only: Boolean) = apply { intent.putExtra("only_take_photo", only) }
        fun start(activity: Activity, requestCode: Int) =
            activity.startActivityForResult(intent.setClass(activity, ImageSelectorActivity::class.java), requestCode)
    }
}
