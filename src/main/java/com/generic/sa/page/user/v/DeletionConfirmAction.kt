/*
 * Confirms account deletion. Without agreement it only toasts. Otherwise it shows a dialog over
 * MainActivity.activity, and that dialog's confirm button checks the password and calls
 * vm.destroyUser with a DestroyResultHandler for the optional back stack.
 */
package com.generic.sa.page.user.v

import android.app.AlertDialog

import androidx.compose.runtime.MutableState

import com.blankj.utilcode.util.ToastUtils
import com.generic.sa.MainActivity
import com.generic.sa.ext.showToast
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class DeletionConfirmAction(
    private val cbState: MutableState<Boolean>,
    private val vm: UserViewModel,
    private val pwdState: MutableState<String>,
    private val stack: BackStack<PageRoute>?
) : () -> Unit {
    override fun invoke() {
        if (cbState.isAgreed()) {
            // setCancelable(false) means a back press or an outside tap cannot close the dialog;
            // only its buttons act on it.
            AlertDialog.Builder(MainActivity.activity)
                .setTitle("确认删除")
                .setMessage("请确定您已经过深思熟虑,此操作一旦生效,将无法恢复.")
                .setNeutralButton("我确认") { d, _ ->
                    if (pwdState.password.length > 5) {
                        // The password must be longer than five characters, so at least six. With
                        // five characters only a toast is shown and destroyUser is not called.
                        vm.destroyUser(pwdState.password, DestroyResultHandler(stack))
                        d.dismiss()
                    } else {
                        ToastUtils.showShort("请输入正确的密码")
                    }
                }
                .setNegativeButton("再想想") { d, _ -> d.dismiss() }
                .setCancelable(false)
                .create()
                .show()
        } else {
            showToast("请先勾选 我已阅读并同意《注销协议》")
        }
    }
}
