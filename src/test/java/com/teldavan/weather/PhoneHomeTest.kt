/*
 * Covers the phone home screen in MainAc. It formats the city, its conditions and its coordinates,
 * and shows an ad card drawn from CityConfig's ad entries. Header views open HistoryAc and
 * SearchAc with the "photo" type. Selecting the last page stores that page's city as the current
 * one, and a location refresh rebuilds the page indicator with one dot per city.
 */
package com.teldavan.weather

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.teldavan.weather.ac.HistoryAc
import com.teldavan.weather.ac.MainAc
import com.teldavan.weather.ac.SearchAc
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt

class PhoneHomeTest : AppTest() {
    @Test
    fun pagesShowTheCitiesWithTheAdCardAndTheHeaderOpensTheirScreens() {
        SpUtils.setBoolean(false)
        // The two ad entries must be loaded before the screen opens so the ad card has something
        // to show.
        waitUntil { CityConfig.getAdConfig().size == 2 }
        fetchCurrentCity()
        val city = stored().single()
        val main = launch(MainAc::class.java)
        waitUntil { main.text(R.id.home_city) == "Beijing" }
        val now = city.currentConditions!!
        // The conditions text and the converted temperature are joined by one space, e.g. "Clear
        // 20℃" for 68°F.
        assertEquals("${now.conditions} ${((now.temp!! - 32) * 5 / 9).roundToInt()}℃", main.text(R.id.home_detail))
        // Unlike the car screen, the coordinates are shown bare and separated by two spaces.
        assertEquals("39.9042  116.4074", main.text(R.id.home_lal))
        assertEquals(View.GONE, main.view<View>(R.id.all_back).visibility)
        waitUntil { main.view<View>(R.id.ads_card).visibility == View.VISIBLE }
        waitUntil { main.view<ImageView>(R.id.ads_img).drawable != null }
        main.view<View>(R.id.ads_img).performClick()
        val ad = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, ad.action)
        // The ad opens a plain ACTION_VIEW whose data is the redirectUrl of one of the configured
        // entries.
        assert(CityConfig.getAdConfig().any { it.redirectUrl == ad.dataString })

        main.view<View>(R.id.home_list).performClick()
        val history = shadowOf(main).nextStartedActivity
        assertEquals(HistoryAc::class.java.name, history.component!!.className)
        assertEquals("photo", history.getStringExtra("type"))
        listOf(R.id.home_city, R.id.home_lal, R.id.home_detail, R.id.home_anima).forEach { id ->
            main.view<View>(id).performClick()
            val search = shadowOf(main).nextStartedActivity
            assertEquals(SearchAc::class.java.name, search.component!!.className)
            assertEquals("photo", search.getStringExtra("type"))
        }
    }

    @Test
    fun selectingTheLastPageMakesItsCityCurrent() {
        SpUtils.setBoolean(false)
        fetchCurrentCity()
        addCity("Shanghai", "Shanghai")
        val main = launch(MainAc::class.java)
        val pager = main.view<ViewPager2>(R.id.home_pager)
        waitUntil { pager.adapter?.itemCount == 2 }
        // Selecting page 0 first makes the move to page 1 a real page change, which is what
        // updates the stored position.
        pager.setCurrentItem(0, false)
        idle()
        pager.setCurrentItem(1, false)
        idle()
        assertEquals(1, CityConfig.getCurrentPosition())
        // The current city stored in CityConfig is the record behind page 1.
        assertEquals(main.weatherArray[1].address, CityConfig.getCity()!!.address)

        // A location refresh reloads the pages with one dot each.
        val dots = main.dots
        AllModel.getCityInfo()
        // The identity check requires a newly built dots array, so an unchanged array of size 2
        // cannot pass.
        waitUntil { main.dots !== dots && main.dots?.size == 2 }
        assertEquals(2, main.view<LinearLayout>(R.id.icon_ll).childCount)
    }

    @Test
    fun aCityWithoutCurrentConditionsStillShowsItsPage() {
        SpUtils.setBoolean(false)
        storeCurrentCityWithoutConditions()
        val main = launch(MainAc::class.java)
        waitUntil { main.text(R.id.home_city) == "Beijing" }
    }
}
