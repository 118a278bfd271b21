/* Stand-in for the image picker's picture entry (com.donkingliang.imageselector), which no registry serves. */
package com.donkingliang.imageselector.entry

import android.net.Uri

data class Image(val path: String, val time: Long, val name: String, val mimeType: String, val uri: Uri?)
