/*
 * Opens the image picker library from the shared MainActivity.activity in one of two ways:
 * multi-selection from the gallery, or camera-only with a square crop. It can also open a preview
 * screen for paths it is given. Both pickers return to that activity under the same request code.
 */
package com.generic.sa.ui

import com.donkingliang.imageselector.PreviewActivity
import com.donkingliang.imageselector.entry.Image
import com.donkingliang.imageselector.utils.ImageSelector
import com.generic.sa.MainActivity

/**
 * 多选图片选择器，最大数目max
 */
fun selectImage(
    max: Int = 3,
    canUseCamera: Boolean = false,
    selected: ArrayList<String> = ArrayList<String>(),
    canPreview: Boolean = true,
    canCrop: Boolean = false
) {

    // A max of exactly 1 switches to single-select mode, and the existing note says a max at or
    // below zero lifts the limit.
    ImageSelector.builder()
        .useCamera(canUseCamera) // 设置是否使用拍照
        .setSingle(max == 1) //设置是否单选
        .setMaxSelectCount(max) // 图片的最大选择数量，小于等于0时，不限数量。
        .setSelected(selected) // 把已选的图片传入默认选中。
        .canPreview(canPreview) //是否可以预览图片，默认为true
        .setCrop(canCrop)        // 是否裁剪图片，默认false
        .start(MainActivity.activity, 39321) // 打开相册
}

fun previewImages(selected: ArrayList<String> = ArrayList<String>()) {
    val images: ArrayList<Image> = ArrayList()
    for (p in selected) {
        // Only the path comes from the input; every other Image argument is a fixed value.
        images.add(Image(p, 0, "", "", null))
    }
    // The same list is passed as both the images to show and the preselected ones, and the maximum
    // equals its size, so every image starts selected.
    PreviewActivity.openActivity(
        MainActivity.activity,
        images, // 传入需要预览的集合。
        images,      // 传入已选的图片作为默认选项。
        images.size == 1,  // 是否单选,true：会有选中/反选按钮；false：仅仅是预览。
        images.size,  // 最大可选择图片数量，当isSingle为true的时候，此参数无效。
        0                         // 图片被选中的颜色,主题色
    )
}

// 选择拍照的方式选择图片
fun selectImageByCamera() {
    // A crop ratio of 1f forces a square crop. This call reuses 39321, so the result handler
    // cannot tell it from selectImage by request code alone.
    ImageSelector.builder()
        .setCrop(true)
        .setCropRatio(1f)
        .onlyTakePhoto(true)
        .start(MainActivity.activity, 39321) // 打开相机
}
