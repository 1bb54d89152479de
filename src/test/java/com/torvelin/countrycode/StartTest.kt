/*
 * Starts the app from its manifest launcher intent and follows the splash screen: its logo,
 * animations and title, then the hand-off to MainActivity once the main looper's clock has moved
 * four seconds. A second test recreates the splash, as a rotation does, and expects a single start
 * of the next screen.
 */
package com.torvelin.countrycode

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: the app starts from its manifest's launcher, as a device starts it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherSplashOpensMainAfterFourSeconds() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PintarApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass throws if the launcher activity is not a SplashActivity.
        val splashClass = Class.forName(launch.component!!.className).asSubclass(SplashActivity::class.java)
        // Only create() runs first, so the views are checked right after onCreate, before start
        // and resume.
        val controller = Robolectric.buildActivity(splashClass, launch).create()
        val splash = controller.get()

        val logo = splash.findViewById<ImageView>(R.id.logoSplash)!!
        val title = splash.findViewById<TextView>(R.id.titleSplash)!!
        assertNotNull(logo.drawable)
        assertNotNull(logo.animation)
        assertNotNull(title.animation)
        assertEquals(app.getString(R.string.app_name), title.text.toString())
        controller.start().resume().visible()

        // Delayed posts run once idleFor moves the looper's clock, here by 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun rotatedSplashOpensMainOnce() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup().recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertNotNull(shadowOf(controller.get()).nextStartedActivity)
        // A null second read shows that no second start was queued after the recreation.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
