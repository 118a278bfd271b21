/*
 * Reads INIT_ALERT_PRIVACY through App.kv.getBoolean with false passed as the default, then either
 * opens BrowserActivity via MainActivity.jumpActivity or shows a short toast.
 */
package com.generic.sa.page.main.me.v

import com.blankj.utilcode.util.ToastUtils
import com.generic.sa.App
import com.generic.sa.MainActivity
import com.generic.sa.data.consts.FastKey
import com.generic.sa.page.customer.BrowserActivity

/**
 * 已同意隐私协议时打开客服页面，否则提示无法使用客服
 */
internal object OpenCustomerService : () -> Unit {
    override fun invoke() {
        if (App.kv.getBoolean(FastKey.INIT_ALERT_PRIVACY, false)) {
            MainActivity.jumpActivity(BrowserActivity::class.java)
        } else {
            ToastUtils.showShort("由于您未同意 我们的隐私协议政策 ,您将无法使用我们的客服功能.")
        }
    }
}
