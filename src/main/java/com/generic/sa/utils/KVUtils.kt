/*
 * Saves objects in the app's key-value store as Gson JSON strings and reads them back.
 */
package com.generic.sa.utils

import com.generic.sa.App
import com.generic.sa.data.http.ApiHelper
import com.google.gson.reflect.TypeToken

object KVUtils {

    /**
     * The reified type in the TypeToken keeps generic arguments, so lists and maps come back with
     * their element types.
     */
    inline fun <reified T> getObj(key: String): T? {
        return App.kv.getString(key)?.run {
            ApiHelper.mGson.fromJson(this, object : TypeToken<T>() {}.type)
        }
    }

    fun <T> putObj(key: String, value: T) {
        try {
            ApiHelper.mGson.toJson(value)?.let {
                App.kv.putString(key, it)
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
