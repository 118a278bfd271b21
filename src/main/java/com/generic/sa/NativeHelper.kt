package com.generic.sa

import kotlin.system.exitProcess

/**
 * The genuine-package check. It lives in the native library "nativecheck", which verifies the
 * installed package's signature; when the library is missing or the check fails, the tamper
 * dialog shows and closing it ends the app.
 */
class NativeHelper private constructor() {

    companion object {
        val instance: NativeHelper by lazy { NativeHelper() }
    }

    /** Empty when the package is genuine, else the reason. */
    private external fun checkSignature(activity: MainActivity): String

    fun checkNative() {
        val activity = MainActivity.activity
        val reason = try {
            System.loadLibrary("nativecheck")
            checkSignature(activity)
        } catch (e: UnsatisfiedLinkError) {
            e.message ?: "nativecheck"
        }
        if (reason.isNotEmpty()) {
            activity.showNoPassCheckDlg(reason) {
                activity.finish()
                exitProcess(0)
            }
        }
    }
}
