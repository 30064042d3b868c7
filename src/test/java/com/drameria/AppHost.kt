package com.drameria

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drameria.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.nio.file.Paths

/**
 * The host's part, as Android would do it: runs the stand-in content server, starts the activities the
 * app asks for, and runs the main looper while the app's requests are answered.
 */
class AppHost : AutoCloseable {

    val server = StubServer(Paths.get(System.getProperty("stub.server.data", "../stubs/server/data.json")), 8765)
        .apply { start() }
    val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The newest activity that is not finishing. */
    val top: Activity get() = controllers.map { it.get() }.last { !it.isFinishing }

    fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        controllers += controller
        return controller.get()
    }

    /** Runs the main looper, starting each activity the app asks for, until [done] holds or time is out. */
    fun runUntil(timeoutMs: Long = 15000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            startRequestedActivities()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun startRequestedActivities() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return
            launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        }
    }

    /** The texts the screen shows, in view order. */
    fun visibleTexts(activity: Activity = top): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun screenshot(name: String, activity: Activity = top): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screens.dir", "target/screens"), "$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    override fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }
}
