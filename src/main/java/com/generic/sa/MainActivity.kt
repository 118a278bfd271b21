/*
 * Hosts the app's single Compose screen. onCreate stores the instance in a static field, runs a
 * native check and resumes login, then shows either a privacy consent dialog or the main content,
 * depending on a stored flag. The companion helpers use that static activity for navigation,
 * browser launches and hiding the keyboard, so they need onCreate to have run first. Image-picker
 * results come back through onActivityResult to the onImageSelect callback, and back presses go
 * first to a shared BackPressHandler that is provided to the composition.
 */
package com.generic.sa

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.generic.sa.data.consts.FastKey
import com.generic.sa.databinding.DlgPrivacyBinding
import com.generic.sa.ext.showToast
import com.generic.sa.page.policy.v.UserProtocolPage
import com.generic.sa.page.user.m.resumeLogin
import com.generic.sa.ui.theme.AppTheme
import com.github.zsoltk.compose.backpress.BackPressHandler
import com.github.zsoltk.compose.backpress.LocalBackPressHandler
import com.github.zsoltk.compose.savedinstancestate.BundleScope
import kotlin.system.exitProcess

class MainActivity : ComponentActivity() {
    /**
     * Saved state captured in onCreate and later passed to BundleScope by showContent; it is null
     * on a fresh start.
     */
    private var bundle: Bundle? = null

    companion object {
        const val REQUEST_CODE_IMAGE_SELECT = 0x9999

        /**
         * This is lateinit, so any companion helper called before the first onCreate throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var activity: MainActivity

        @SuppressLint("StaticFieldLeak")
        var loginActivity: LoginActivity? = null
        /**
         * Lives in the companion, so recreated activities share one handler; it is provided to the
         * composition and consulted by onBackPressed.
         */
        private val backPressHandler = BackPressHandler()
        /**
         * Set by the code that starts the image picker; it receives the selected paths, or an
         * empty list when the result has none.
         */
        var onImageSelect: ((ArrayList<String>) -> Unit)? = null

        fun hideSoftInput() {
            // runOnUiThread lets callers hide the keyboard from any thread.
            activity.runOnUiThread { KeyboardUtils.hideSoftInput(activity) }
        }

        fun <T> jumpActivity(activityClass: Class<T>) {
            val intent = Intent(activity, activityClass)
            activity.startActivity(intent)
        }

        fun jumpBrowser(url: String?) {
            url?.let {
                Log.e("TEST", "DO jump $url")
                if (it.endsWith("&type=cps")) {
                    val tempUrl = App.bannerUrl.value
                    if (RegexUtils.isURL(tempUrl)) {
                        openBrowser(tempUrl)
                    } else {
                        if (RegexUtils.isURL(it)) {
                            openBrowser(it)
                        }
                    }
                } else {
                    if (RegexUtils.isURL(it)) {
                        openBrowser(it)
                    }
                }
            }
        }

        private fun openBrowser(url: String?) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            activity.startActivity(intent)
        }

    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so one of its buttons must be
     * used.
     */
    fun showPrivacyDialog() {
        val dialog = Dialog(this)
        val binding = DlgPrivacyBinding.inflate(layoutInflater)
        binding.tvAgree.setOnClickListener {
            // Agreeing needs the checkbox. The stored flag makes later launches skip this dialog.
            if (binding.cbPrivacy.isChecked) {
                dialog.dismiss()
                App.kv.putBoolean(FastKey.INIT_ALERT_PRIVACY, true)
                showContent()
            } else {
                "请先点勾选我已阅读并同意隐私协议".showToast()
            }
        }
        binding.tvUnAgree.setOnClickListener {
            // Declining finishes the activity and ends the process with status 1.
            dialog.dismiss()
            finish()
            exitProcess(1)
        }
        binding.tvUP.setOnClickListener {
            dialog.dismiss()
            // Composes only the protocol page while lceState stays -4; this path does not call
            // showContent.
            App.vm.lceState.value = -4
            setContent { AppTheme { if (App.vm.lceState.collectAsState().value == -4) UserProtocolPage() } } // the app starts on consent
        }
        binding.tvP.setOnClickListener {
            // The dialog is not dismissed here, so it is still showing when the user returns.
            PrivacyActivity.jumpPrivacy(this, true)
        }
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bundle = savedInstanceState
        // Set before the calls below, which may rely on the companion helpers.
        activity = this
        NativeHelper.instance.checkNative()
        //恢复登陆
        resumeLogin()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (!App.kv.getBoolean(FastKey.INIT_ALERT_PRIVACY, false)) {
            showPrivacyDialog()
        } else {
            showContent()
        }
    }

    /**
     * Replaces any earlier content, such as the protocol page, with the main tree under the shared
     * back handler and saved bundle.
     */
    fun showContent() {
        setContent {
            AppTheme {
                CompositionLocalProvider(LocalBackPressHandler provides backPressHandler) {
                    BundleScope(bundle) {
                        MainActivityContent.content(it)
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; null data skips the callback entirely.
        if (requestCode == REQUEST_CODE_IMAGE_SELECT) {
            data?.let {
                onImageSelect?.invoke(
                    it.getStringArrayListExtra("select_result")
                        ?: arrayListOf()
                )
            }

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Composable handlers get first refusal; if none consumes the press, the default back
        // behaviour runs.
        if (!backPressHandler.handle()) super.onBackPressed()
    }

    /**
     * Appends msg to a fixed warning. cb runs on every dismissal, and the only way to dismiss is
     * the single button.
     */
    fun showNoPassCheckDlg(msg: String, cb: () -> Unit) {
        val dlg = AlertDialog.Builder(this)
            .setTitle("友情提示")
            .setMessage("亲爱的用户,您好\n我们发现您的包经过篡改,并非我们的官方包,请立即退出并卸载,请从各大应用商店下载正版软件,谨防盗版软件,避免隐私泄露.\n$msg")
            .setPositiveButton("关闭程序") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                cb()
            }
            .setCancelable(false)
            .create()
        dlg.setCanceledOnTouchOutside(false)
        dlg.show()
    }
}
