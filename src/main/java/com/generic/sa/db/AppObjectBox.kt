/*
 * Holds the single ObjectBox store; init must run before get, or the lateinit read throws.
 */
package com.generic.sa.db

import android.app.Application
import com.generic.sa.MyObjectBox
import io.objectbox.BoxStore

object AppObjectBox {

    private lateinit var boxStore: BoxStore

    fun get(): BoxStore = boxStore

    fun init(app: Application){
        boxStore = MyObjectBox.builder().androidContext(app).build()
    }

}
