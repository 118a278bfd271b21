package com.generic.sa.utils

import java.io.File
import java.util.zip.ZipFile

object ZipCommentUtils {

    /** Whether the downloaded file reads as an APK: a zip archive with a manifest. */
    fun checkInstallApk(apk: File): Boolean = try {
        ZipFile(apk).use { it.getEntry("AndroidManifest.xml") != null }
    } catch (e: Exception) {
        false
    }
}
