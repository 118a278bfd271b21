package com.generic.sa.data.model

/**
 * 接口返回的统一结构: state 为 "ok" 表示成功, msg 为提示, data 为数据
 */
data class RR<T>(val state: String?, val msg: String?, val data: T?)

val RR<*>?.isOk: Boolean
    @JvmName("isOkProperty") get() = this?.state == "ok"

fun RR<*>?.isOk(): Boolean = isOk
