/*
 * Checks where the splash screen sends a user. Without a stored token it goes to the walkthrough,
 * whose arrow moves through three pages and then to WalkActivity. With the token that signedIn
 * puts in the preferences, it goes to the dashboard.
 */
package com.zalmenex.japa

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.activities.SplashActivity
import com.zalmenex.japa.activities.WalkActivity
import com.zalmenex.japa.walkthrough.ui.activity.WalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {
    private fun splashOpens(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent()).setup().get()
        // Four seconds of main-looper time are run so the splash's delayed work can start its next
        // screen; that screen's intent is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun launcherWithoutTokenShowsTheWalkthroughPages() {
        assertEquals(WalkThroughActivity::class.java.name, splashOpens().component!!.className)
        val walk = Robolectric.buildActivity(WalkThroughActivity::class.java).setup().get()
        val host = walk.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val pages = listOf(R.id.powerOfRepetitiveMantrasFragment, R.id.trackYourProgressFragment, R.id.personalizedMantrasFragment)
        // Each arrow tap on the current page must move the navigation controller to the next
        // listed destination.
        for (page in pages) {
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.imgArrow).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, host.navController.currentDestination!!.id)
        }
        // The arrow on the last page leaves the walkthrough for WalkActivity.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.imgArrow).performClick()
        assertEquals(WalkActivity::class.java.name, shadowOf(walk).nextStartedActivity.component!!.className)
    }

    @Test
    fun launcherWithTokenOpensTheDashboard() {
        signedIn("start@example.com")
        assertEquals(DashboardActivity::class.java.name, splashOpens().component!!.className)
    }
}
