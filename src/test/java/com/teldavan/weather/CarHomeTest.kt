/*
 * Drives the car home screen under Robolectric through its data paths: a location fix, stored
 * cities, the unit toggle, city deletes, a missing network and the two orientations. Each test
 * first seeds shared state, meaning preference flags through SpUtils and city records through the
 * base class's fetch and add helpers. It then launches CarHomeAc and polls with waitUntil, because
 * the pages fill in after launch returns. Assertions read views by id and compare the exact text
 * the screen formats, such as the °F and ℃ suffixes, so a change to either format breaks them.
 */
package com.teldavan.weather

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldavan.weather.ac.CarHomeAc
import com.teldavan.weather.ac.SearchAc
import com.teldavan.weather.ac.SetAc
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.math.roundToInt

class CarHomeTest : AppTest() {
    @Test
    fun locationFixFillsTheCurrentCityPage() {
        val home = launch(CarHomeAc::class.java)
        // The fix is sent after launch so the open screen receives it as a live update. The
        // expected position text is 39.9042, 116.4074, not the raw 39.9, 116.4, so the shown
        // position comes from the resolved city record rather than from the device fix.
        fix(39.9, 116.4)
        waitUntil { home.text(R.id.home_city).isNotEmpty() }
        // single() fails unless the fix stored exactly one city, so a duplicate record for the
        // same place would break this test.
        val city = stored().single()
        val today = city.days!![0]
        assertTrue(city.isCurrent)
        assertEquals("Beijing", home.text(R.id.home_city))
        assertEquals(View.VISIBLE, home.view<View>(R.id.home_city_icon).visibility)
        assertEquals("Lat 39.9042, Lon 116.4074", home.text(R.id.home_location_position))
        assertTrue(home.text(R.id.home_temp_status) != app.getString(R.string.default_weather))
        // Expected values come from the stored first day, so the test holds for whatever forecast
        // the fetch returns; with no flags cleared, the numbers appear unconverted with °F.
        assertEquals("${today.tempmax}°F", home.text(R.id.up_temp_txt))
        assertEquals("${today.tempmin}°F", home.text(R.id.down_temp_txt))
        assertEquals("${today.temp}°F", home.text(R.id.home_detail))
        // The hourly list must hold exactly 24 items and the daily list exactly 7.
        assertEquals(24, home.view<RecyclerView>(R.id.home_24_recycler).adapter!!.itemCount)
        assertEquals(7, home.view<RecyclerView>(R.id.home_7_recycler).adapter!!.itemCount)
        assertTrue(home.text(R.id.air_value).startsWith("AQI "))
        // The first child of the page indicator is expected to be drawn from R.drawable.cru_icon
        // when the current city is the only page.
        val dot = home.view<android.widget.LinearLayout>(R.id.icon_ll).getChildAt(0) as ImageView
        assertEquals(R.drawable.cru_icon, shadowOf(dot.drawable).createdFromResId)
        // A dialog is open after the fix; the next test clears both preference flags and sees
        // none.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun celsiusSettingAndItsChangeReloadThePages() {
        // Both flags are cleared before the fetch and the launch, so the screen reads them while
        // building its first page.
        SpUtils.setAnyBoolean("open", false)
        SpUtils.setBoolean(false)
        fetchCurrentCity()
        val today = stored().single().days!![0]
        val home = launch(CarHomeAc::class.java)
        waitUntil { home.text(R.id.up_temp_txt).isNotEmpty() }
        // The expected value converts and rounds, e.g. a max of 50°F gives (50 - 32) * 5 / 9 =
        // 10℃.
        assertEquals("${((today.tempmax!! - 32) * 5 / 9).roundToInt()}℃", home.text(R.id.up_temp_txt))
        assertEquals(null, ShadowDialog.getLatestDialog())
        // Posting true reloads the page in °F. postValue delivers on the main looper later, so the
        // check polls instead of asserting at once.
        AllModel.liveDataUpdateFOrC.postValue(true)
        waitUntil { home.text(R.id.up_temp_txt) == "${today.tempmax}°F" }
    }

    @Test
    fun aSwipeAfterEveryCityIsDeletedLeavesTheCurrentCityAsItWas() {
        SpUtils.setBoolean(false)
        fetchCurrentCity()
        addCity("London", "England")
        val home = launch(CarHomeAc::class.java)
        val pager = home.view<ViewPager2>(R.id.home_pager)
        waitUntil { pager.adapter?.itemCount == 2 }
        // Both deletes land before the page reloads, so the old pages stay.
        stored().forEach { AllModel.deleteCity(it.address!!) }
        // Deletes finish asynchronously, so the test sleeps in short steps until the store is
        // empty before it checks the screen.
        while (stored().isNotEmpty()) Thread.sleep(20)
        waitUntil { home.weatherArray.isEmpty() }
        // The pager still holds its two old pages while weatherArray is empty, so selecting page 1
        // exercises selection against an emptied array.
        pager.setCurrentItem(1, false)
        idle()
        // The stored current position stays at 0 instead of following the swipe to a page that no
        // longer has a city.
        assertEquals(0, CityConfig.getCurrentPosition())
    }

    @Test
    fun aCityWithoutCurrentConditionsStillShowsItsPage() {
        SpUtils.setBoolean(false)
        // The stored record lacks current conditions, yet the page must still render the city name
        // and all 7 daily rows.
        storeCurrentCityWithoutConditions()
        val home = launch(CarHomeAc::class.java)
        waitUntil { home.text(R.id.home_city) == "Beijing" }
        assertEquals(7, home.view<RecyclerView>(R.id.home_7_recycler).adapter!!.itemCount)
    }

    @Test
    fun emptyStoreWithoutNetworkShowsNoNetAndATapRetries() {
        network(false)
        val home = launch(CarHomeAc::class.java)
        // With an empty store and no network, no_net is shown instead of a page.
        waitUntil { home.view<View>(R.id.no_net).visibility == View.VISIBLE }
        network(true)
        // The city is stored before the tap, so the retry finds data and the page replaces no_net.
        fetchCurrentCity()
        home.view<View>(R.id.no_net).performClick()
        waitUntil { home.text(R.id.home_city) == "Beijing" }
        assertEquals(View.GONE, home.view<View>(R.id.no_net).visibility)
    }

    @Test
    fun emptyStoreRetriesForSevenSecondsThenShowsNoContent() {
        val home = launch(CarHomeAc::class.java)
        // The loading view is already visible when launch returns, before any retry ends.
        assertEquals(View.VISIBLE, home.view<View>(R.id.loading).visibility)
        // Once retrying ends with an empty store, no_content replaces loading and the page
        // indicator is hidden.
        waitUntil { home.view<View>(R.id.no_content).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.view<View>(R.id.loading).visibility)
        assertEquals(View.GONE, home.view<View>(R.id.icon_ll).visibility)
    }

    @Test
    fun cityAndSearchRowsOpenSearchForTheCarAndTheGearOpensSettings() {
        SpUtils.setBoolean(false)
        fetchCurrentCity()
        val home = launch(CarHomeAc::class.java)
        waitUntil { home.text(R.id.home_city).isNotEmpty() }
        listOf(R.id.home_city, R.id.search_rl, R.id.sp_search_rl).forEach { id ->
            home.view<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass reads the
            // intent from its own click.
            val search = shadowOf(home).nextStartedActivity
            assertEquals(SearchAc::class.java.name, search.component!!.className)
            assertEquals("car", search.getStringExtra("type"))
        }
        home.view<View>(R.id.home_setting).performClick()
        assertEquals(SetAc::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun portraitShowsTheSpHalfAndLandscapeTheHpHalf() {
        SpUtils.setBoolean(false)
        fetchCurrentCity()
        // Qualifiers are set before launch so the activity inflates its landscape resources; a
        // second activity is launched after switching, because the first keeps the configuration
        // it started with.
        RuntimeEnvironment.setQualifiers("land")
        val home = launch(CarHomeAc::class.java)
        waitUntil { home.text(R.id.home_city).isNotEmpty() }
        assertEquals(View.VISIBLE, home.view<View>(R.id.hp_land).visibility)
        assertEquals(View.GONE, home.view<View>(R.id.sp_land).visibility)
        RuntimeEnvironment.setQualifiers("port")
        val portrait = launch(CarHomeAc::class.java)
        waitUntil { portrait.text(R.id.home_city).isNotEmpty() }
        assertEquals(View.VISIBLE, portrait.view<View>(R.id.sp_land).visibility)
        assertEquals(View.VISIBLE, portrait.view<View>(R.id.home_sp_location_position).visibility)
        assertEquals(View.GONE, portrait.view<View>(R.id.hp_land).visibility)
    }
}
