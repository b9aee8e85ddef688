/*
 * Checks the settings screen against stored preferences and model state. The unit switch starts
 * selected, and the unit switch and the floating-window switch each clear their stored boolean
 * when clicked. The unit change is read from AllModel's LiveData only after idle(). The
 * weather-list row opens the history screen, and the update row opens the market only while the
 * network is up. network(false) comes last so that the earlier clicks run online.
 */
package com.teldavan.weather

import android.view.View
import com.teldavan.weather.ac.HistoryAc
import com.teldavan.weather.ac.SetAc
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {
    @Test
    fun switchesAreStoredAndTheRowsOpenTheirScreens() {
        val set = launch(SetAc::class.java)
        assertEquals("V1.15", set.text(R.id.set_version))
        assertTrue(set.view<View>(R.id.open_c_f).isSelected)
        // This first click turns the unit switch off, so "open" is now false.
        set.view<View>(R.id.open_c_f).performClick()
        assertFalse(SpUtils.getAnyBoolean("open"))
        idle()
        assertEquals(false, AllModel.liveDataUpdateFOrC.value)
        set.view<View>(R.id.set_float).performClick()
        assertFalse(SpUtils.getAnyBoolean("float_open"))
        assertFalse(set.view<View>(R.id.set_float).isSelected)

        set.view<View>(R.id.set_weather_list).performClick()
        // nextStartedActivity takes the recorded intent off the queue, so each later read sees
        // only newer starts.
        val history = shadowOf(set).nextStartedActivity
        assertEquals(HistoryAc::class.java.name, history.component!!.className)
        assertEquals("car", history.getStringExtra("type"))

        set.view<View>(R.id.set_update).performClick()
        assertEquals("com.syu.market.activity.MainMarket", shadowOf(set).nextStartedActivity.component!!.className)
        network(false)
        set.view<View>(R.id.set_update).performClick()
        // With the network off, the click starts nothing, so the queue is empty.
        assertEquals(null, shadowOf(set).nextStartedActivity)
    }
}
