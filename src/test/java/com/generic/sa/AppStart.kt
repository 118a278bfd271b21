package com.generic.sa

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import com.generic.sa.Backend.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.generic.sa.jni.AppTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start: opens the app as a user would, with the backend stand-in up, agrees to the
 * privacy dialog, waits out the splash, prints the text the screen shows and writes it to
 * target/start.png. A start, not a test: it checks nothing, and only `-Dtest=AppStart` runs it.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone-sized screen, with the first games in view
class AppStart {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        Backend.start()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("privacy dialog: " + dialog.findViewById<android.widget.TextView>(R.id.tvAgree).text)
            dialog.findViewById<android.widget.CheckBox>(R.id.cbPrivacy).isChecked = true
            dialog.findViewById<android.view.View>(R.id.tvAgree).performClick()
        }
        rule.waitForText("星海远征") // a seed game: the home list has arrived
        Backend.awaitMain("the home page's data") { rule.waitForIdle(); true }
        rule.onAllNodes(isRoot()).fetchSemanticsNodes(false).flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        }.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }.distinct().forEach { println("screen: $it") }
        val png = File("target/start.png")
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }
}
