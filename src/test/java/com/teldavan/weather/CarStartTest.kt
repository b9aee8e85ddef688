/*
 * Checks what the car start activity does in each case of the overlay permission. When the
 * permission is held, it finishes at once, creates the float window without showing it, and starts
 * CarHomeAc. When the settings screen comes back cancelled, it shows the need_tips toast, does not
 * finish, and never starts the home screen.
 */
package com.teldavan.weather

import android.app.Activity
import android.provider.Settings
import androidx.viewpager2.widget.ViewPager2
import com.teldavan.weather.ac.CarHomeAc
import com.teldavan.weather.ac.CarSpAc
import com.teldavan.weather.app.EasyFloatManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

class CarStartTest : AppTest() {
    @Test
    fun overlayPermissionHeldStartsFloatWindowAndOpensCarHome() {
        ShadowSettings.setCanDrawOverlays(true)
        val start = launch(CarSpAc::class.java)
        assertTrue(start.isFinishing)
        assertNotNull(floatWindow())
        // The window exists but is not shown while the app is in the foreground.
        assertFalse(EasyFloatManager.floatIsShow)
        val home = follow(start, CarHomeAc::class.java)
        assertNotNull(home.findViewById<ViewPager2>(R.id.home_pager))
    }

    @Test
    fun overlayPermissionRefusedShowsNeedTipsAndStays() {
        ShadowSettings.setCanDrawOverlays(false)
        val start = launch(CarSpAc::class.java)
        // Without the permission, the activity asks for the overlay settings screen for a result.
        val settings = shadowOf(start).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        // A cancelled result stands in for the user leaving settings without granting the
        // permission.
        shadowOf(start).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.need_tips), ShadowToast.getTextOfLatestToast())
        assertFalse(start.isFinishing)
        assertFalse(CarHomeAc::class.java.name in started(start))
    }
}
