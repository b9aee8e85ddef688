/*
 * Runs the phone splash activity down its newer-API path, where SpAc waits for the system splash
 * screen to end. A fake splash screen keeps the exit listener SpAc registers, and the test calls
 * it to end the splash. The activity then finishes, creates the float window and starts MainAc.
 */
package com.teldavan.weather

import android.window.SplashScreen
import android.window.SplashScreenView
import com.teldavan.weather.ac.MainAc
import com.teldavan.weather.ac.SpAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

class PhoneStartTest : AppTest() {
    /** The system's splash screen, which the host leaves out: it keeps the exit listener. */
    private class SystemSplash : SplashScreen {
        var exit: SplashScreen.OnExitAnimationListener? = null
        override fun setOnExitAnimationListener(listener: SplashScreen.OnExitAnimationListener) { exit = listener }
        override fun clearOnExitAnimationListener() { exit = null }
        /**
         * The theme has no visible effect under the test, so this does nothing.
         */
        override fun setSplashScreenTheme(themeId: Int) {}
    }

    @Test
    fun aboveApi33TheSplashEndsInMainAcWithTheOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(true)
        val splash = SystemSplash()
        val controller = Robolectric.buildActivity(SpAc::class.java)
        // The shadow's private splashScreen field is replaced before setup, so the listener SpAc
        // registers during creation lands in the fake.
        shadowOf(controller.get()).javaClass.getDeclaredField("splashScreen").apply { isAccessible = true }
            .set(shadowOf(controller.get()), splash)
        val start = controller.setup().get()
        // Calling the listener stands for the system ending its exit animation; nothing after this
        // line happens until the call is made.
        splash.exit!!.onSplashScreenExit(SplashScreenView.Builder(start).build())
        assertTrue(start.isFinishing)
        assertNotNull(floatWindow())
        assertEquals(MainAc::class.java, follow(start, MainAc::class.java).javaClass)
        controller.destroy()
    }
}
