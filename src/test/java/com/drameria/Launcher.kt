package com.drameria

import android.content.Intent
import com.drameria.view.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app from its launcher activity on the stand-in content server, as a TV would, and prints
 * what each screen shows (a PNG of each goes to app/target/screens). README: "Start the app".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
class Launcher {

    @Test
    fun launch() = AppHost().use { host ->
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        host.launch(SplashActivity::class.java, intent)
        val seconds = System.getProperty("launch.seconds", "20").toLong()
        var shown = 0
        host.runUntil(seconds * 1000) {
            while (shown < host.controllers.size) show(host, shown++)
            false
        }
        show(host, host.controllers.size - 1)
    }

    private fun show(host: AppHost, index: Int) {
        val activity = host.controllers[index].get()
        val name = "${index + 1}-${activity.javaClass.simpleName}"
        println("== $name")
        host.visibleTexts(activity).forEach { println("   $it") }
        println("   (screen: ${host.screenshot(name, activity)})")
    }
}
