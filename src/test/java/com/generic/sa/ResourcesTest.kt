/*
 * Checks that built resources resolve at the ids in R: a layout inflated through its view binding
 * carries the expected button text, and two strings fetched by R.string ids match their literal
 * values.
 */
package com.generic.sa

import android.app.Application
import android.view.LayoutInflater
import com.generic.sa.databinding.DlgPrivacyBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.generic.sa.jni.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Config puts android.app.Application in place of the manifest's application class, so the test
 * reads resources without running the app's own startup.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun builtResourcesSitAtRJavasIds() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DlgPrivacyBinding.inflate(LayoutInflater.from(context))
        assertEquals("同意", binding.tvAgree.text.toString())
        assertEquals("游戏中心", context.getString(R.string.app_name))
        assertEquals("新游礼包", context.getString(R.string.new_cart_list))
    }
}
