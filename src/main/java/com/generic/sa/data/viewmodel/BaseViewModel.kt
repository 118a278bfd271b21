/*
 * Base ViewModel whose launch runs suspend work in viewModelScope on Dispatchers.IO and routes
 * failures by exception message. A "no_login" message logs out and opens LoginActivity,
 * "no_idcard" sets App.vm.lceState to -2, and any other message is logged and passed to the
 * optional error callback. The complete callback runs after success or failure.
 */
package com.generic.sa.data.viewmodel

import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.generic.sa.App
import com.generic.sa.LoginActivity
import com.generic.sa.MainActivity
import com.generic.sa.ext.toastShort
import com.generic.sa.page.user.m.logout
import java.util.TreeMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    val errorStateFlow: MutableStateFlow<Throwable?> = MutableStateFlow(null)

    fun launch(
        block: (suspend () -> Unit),
        error: (suspend (Throwable) -> Unit)? = null,
        complete: (suspend () -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block.invoke()
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still ends normally; the finally block
                // still runs complete.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Only the message text picks the branch, so the error callback runs only for
                // messages other than "no_login" and "no_idcard".
                when (e.message) {
                    "no_login" -> {
                        logout()
                        MainActivity.activity.startActivity(
                            Intent(
                                MainActivity.activity,
                                LoginActivity::class.java
                            )
                        )

                    }
                    "no_idcard" -> {
                        App.vm.lceState.value = -2
                    }
                    else -> {
                        Log.e("ERROR", e.message ?: "unknow")
                        e.message?.toastShort("未知错误")
                        error?.invoke(e)
                    }
                }
            } finally {
                // This also runs after a rethrown cancellation, and it runs on the IO dispatcher.
                complete?.invoke()
            }
        }
    }

    /**
     * Shortcut with no error or complete callback, so failures only get the default handling.
     */
    fun launch(block: suspend () -> Unit) = launch(block, null, null)

    /**
     * TreeMap keeps the String keys in sorted natural order.
     */
    fun newMap(): TreeMap<String, String> = TreeMap()

    fun logE(msg: String) {
        Log.e("HTTP", msg)
    }

}
