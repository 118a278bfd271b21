/*
 * Storage helpers over the ObjectBox store from AppObjectBox.get(). dbPut stores one object and
 * returns true when put yields a positive id. The dbPutList forms store a whole list, one of them
 * first running a clearScope on the box, for example to empty it.
 */
package com.generic.sa.db

import io.objectbox.Box

/**
 * 存入单个对象
 */
inline fun <reified T: Any> T.dbPut(): Boolean{
    val box = AppObjectBox.get().boxFor(T::class.java)
    return box.put(this)>0
}

inline fun <reified T: Any> List<T>.dbPutList(clearScope: Box<T>.()->Unit){
    val box = AppObjectBox.get().boxFor(T::class.java)
    clearScope(box)
    box.put(this)
}

inline fun <reified T: Any> List<T>.dbPutList(){
    val box = AppObjectBox.get().boxFor(T::class.java)
    box.put(this)
}
