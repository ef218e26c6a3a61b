package com.zalmenex.japa

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalmenex.japa.activities.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README), not a test: launches the manifest's launcher as a device would, with the backend
 * replacement running, follows the screens it opens and prints each one with its visible texts.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent(app, SplashActivity::class.java)
        var intent: Intent? = launcher
        var screens = 0
        while (intent != null && screens < 3) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            println("Screen: ${activity.javaClass.simpleName}")
            if (activity is FragmentActivity) pages(activity.supportFragmentManager).forEach { println("  page: $it") }
            texts(activity.window.decorView).forEach { println("  $it") }
            screens++
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun pages(manager: FragmentManager): List<String> =
        manager.fragments.filter { it.isVisible }.flatMap { listOf(it.javaClass.simpleName) + pages(it.childFragmentManager) }

}
