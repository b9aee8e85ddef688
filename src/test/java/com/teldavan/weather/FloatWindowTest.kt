/*
 * Tracks the float window through the app's foreground and background states, and through the
 * system property that the start service reacts to. The first test drives each activity's
 * lifecycle by hand with Robolectric controllers. The window stays hidden while any app activity
 * is started and appears once all are stopped. It shows the stored city and follows the unit
 * toggle made in SetAc. Tapping it opens CarHomeAc with the city's address as the "isFloat" extra.
 */
package com.teldavan.weather

import android.view.View
import android.widget.TextView
import com.teldavan.weather.ac.CarHomeAc
import com.teldavan.weather.ac.CarSpAc
import com.teldavan.weather.ac.SearchAc
import com.teldavan.weather.ac.SetAc
import com.teldavan.weather.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemProperties
import android.content.Intent
import com.teldavan.weather.app.EasyFloatManager
import com.teldavan.weather.ui.service.StartService
import kotlin.math.roundToInt

class FloatWindowTest : AppTest() {
    @Test
    fun showsTheCityInTheBackgroundFollowsTheUnitAndATapOpensHome() {
        SpUtils.setBoolean(false)
        ShadowSettings.setCanDrawOverlays(true)
        fetchCurrentCity()
        val city = stored().single()
        val controller = Robolectric.buildActivity(CarSpAc::class.java).setup()
        // Home is built from the intent CarSpAc started, and CarSpAc is then stopped, so home is
        // the only activity in the foreground.
        val home = Robolectric.buildActivity(CarHomeAc::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        controller.pause().stop()
        waitUntil { home.get().text(R.id.home_city) == "Beijing" }
        val window = floatWindow()!!
        assertEquals(View.GONE, window.visibility)

        // The search screen in front of home keeps the app in the foreground.
        home.get().view<View>(R.id.search_rl).performClick()
        val search = Robolectric.buildActivity(SearchAc::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        // Home stops while search is started, and the window must stay hidden because an app
        // activity is still in front.
        home.pause().stop()
        idle()
        assertEquals(View.GONE, window.visibility)
        // These steps copy the real order of a back press: search pauses, home restarts and
        // resumes, and only then search stops. At no point are all activities stopped.
        search.pause()
        home.restart().resume()
        search.stop().destroy()

        // With every activity stopped, the app is in the background and the window appears.
        home.pause().stop()
        waitUntil { window.visibility == View.VISIBLE }
        fun shown(id: Int) = window.findViewById<TextView>(id)!!.text.toString()
        assertEquals("Beijing", shown(R.id.weather_city))
        assertEquals("${city.currentConditions!!.temp}°F", shown(R.id.weather_area_temperature))
        assertEquals("${city.days!![0].tempmax}°F", shown(R.id.high_temp))

        home.start().resume()
        waitUntil { window.visibility == View.GONE }
        val set = launch(SetAc::class.java)
        set.view<View>(R.id.open_c_f).performClick()
        // The unit toggle in SetAc reaches the window while it is hidden. For example, 68°F is
        // shown as (68 - 32) * 5 / 9 = 20℃.
        waitUntil { shown(R.id.weather_area_temperature).endsWith("℃") }
        assertEquals("${((city.currentConditions!!.temp!! - 32) * 5 / 9).roundToInt()}℃", shown(R.id.weather_area_temperature))
        // With "float_open" false, going to the background no longer shows the window.
        SpUtils.setAnyBoolean("float_open", false)
        home.pause().stop()
        idle()
        assertEquals(View.GONE, window.visibility)

        // performClick fires even on the hidden view, so the tap handler is checked without
        // showing the window.
        window.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(CarHomeAc::class.java.name, open.component!!.className)
        assertEquals(city.address, open.getStringExtra("isFloat"))
        home.destroy()
        controller.destroy()
    }

    @Test
    fun theServicesSwitchPropertiesHideTheWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        fetchCurrentCity()
        EasyFloatManager.getEasyFloat(app)
        // The window is created and shown directly, without any activity.
        EasyFloatManager.updateFloatWindowLayout(true)
        idle()
        val window = floatWindow()!!
        assertEquals(View.VISIBLE, window.visibility)
        StartService.start(app, 0)
        // onStartCommand runs once by hand; starting the service alone leaves the window visible.
        Robolectric.buildService(StartService::class.java, Intent(app, StartService::class.java)).create().startCommand(0, 1)
        idle()
        assertEquals(View.VISIBLE, window.visibility)
        // The window hides once this property reads "1" while the service runs; the property is
        // set back to "0" afterwards so later tests start from it.
        ShadowSystemProperties.override("persist.zeasn.weather", "1")
        waitUntil { window.visibility == View.GONE }
        ShadowSystemProperties.override("persist.zeasn.weather", "0")
    }
}
