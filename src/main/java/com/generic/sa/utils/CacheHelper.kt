/*
 * Caches text as files under the app's external cache directory, with one subdirectory per api and
 * one file per tag. Each file holds a millisecond timestamp, a separator and the content. init
 * must run first to set the root path; until then reads return null and writes do nothing. Reads
 * return the content only while it is at most one day old.
 */
package com.generic.sa.utils

import com.generic.sa.App
import java.io.File

object CacheHelper {

    private const val LINK = "#-*-#-*-#"

    private var path: String? = null

    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    private const val EXPIRE_TIME = 1000 * 60 * 60 * 24

    fun init() {
        val dir = File(App.app.externalCacheDir, "jsons/")
        val dirPath = dir.absolutePath
        if (!dir.exists()) {
            dir.mkdir()
        }
        path = dirPath
    }

    suspend fun readCache(api: String, tag: String): String? {
        val now = System.currentTimeMillis()
        if (path.isNullOrEmpty()) return null
        val dir = File(path!!, "$api/")
        if (!dir.exists()) {
            dir.mkdir()
            return null
        }
        val file = File(dir, tag)
        if (!file.exists() || !file.isFile) return null
        val data = file.readText()
        // The file must contain the separator exactly once; content that itself contains it splits
        // into more than two parts and counts as a miss.
        val dataSplit = (data.takeIf { it.isNotEmpty() && it.contains(LINK) }
            ?.split(LINK)?.takeIf { it.size == 2 })
            ?: return null
        // An unparsable timestamp becomes 0, so the entry looks decades old and is discarded.
        val time = dataSplit.getOrNull(0)?.toLongOrNull() ?: 0L
        // For example, an entry written 23 hours ago (82,800,000 ms) is returned, and one written
        // 25 hours ago is not.
        if (now - time <= EXPIRE_TIME) return dataSplit.getOrNull(1)
        return null
    }

    suspend fun writeCache(api: String, tag: String, content: String) {
        val now = System.currentTimeMillis()
        if (path.isNullOrEmpty()) return
        val dir = File(path!!, "$api/")
        if (!dir.exists()) {
            dir.mkdir()
        }
        val file = File(dir, tag)
        file.writeText("$now$LINK$content")
    }

}
