package com.teldavan.weather

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldavan.weather.ac.CarHomeAc
import com.teldavan.weather.ac.CarSpAc
import com.teldavan.weather.ac.SearchAc
import com.teldavan.weather.ui.service.LocationService
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.SpUtils
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The README's start command: the app started as its user starts it, under its host, against the
 * weather stand-in. It prints what the car home screen shows; with -Dcity=NAME it also searches
 * for that city and picks it, as a user does from the home screen's search row.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        ShadowSettings.setCanDrawOverlays(true)
        SpUtils.setBoolean(false)
        // The system runs the service that the app started and hands it a location fix.
        Robolectric.buildService(LocationService::class.java, shadowOf(app).nextStartedService).create()
        var home = follow(launch(CarSpAc::class.java), CarHomeAc::class.java)
        fix(39.9042, 116.4074)
        waitUntil { home.text(R.id.home_city).isNotEmpty() }
        System.getProperty("city")?.let { city ->
            home.view<View>(R.id.search_rl).performClick()
            val search = follow(home, SearchAc::class.java)
            search.view<EditText>(R.id.search_input).setText(city)
            search.view<EditText>(R.id.search_input).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val list = search.view<RecyclerView>(R.id.search_recycler)
            waitUntil { list.adapter!!.itemCount > 0 }
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.getChildAt(0).performClick()
            waitUntil { search.isFinishing }
            home = follow(search, CarHomeAc::class.java)
            waitUntil { home.view<ViewPager2>(R.id.home_pager).adapter?.itemCount == stored().size }
        }
        val pager = home.view<ViewPager2>(R.id.home_pager)
        for (page in 0 until pager.adapter!!.itemCount) {
            pager.setCurrentItem(page, false)
            waitUntil { home.supportFragmentManager.findFragmentByTag("f$page")?.view != null }
            show(home.supportFragmentManager.findFragmentByTag("f$page")!!.requireView(), page)
        }
        println("\nAds fetched at start: " + CityConfig.getAdConfig().joinToString { "${it.title} (${it.redirectUrl})" })
    }

    private fun show(page: View, index: Int) {
        fun text(id: Int) = page.findViewById<TextView>(id)!!.text
        println("\n== Page ${index + 1}: ${text(R.id.home_city)}  (${text(R.id.home_location_position)})")
        println("${text(R.id.home_temp_status)}, ${text(R.id.home_detail)}, high ${text(R.id.up_temp_txt)}, low ${text(R.id.down_temp_txt)}, ${text(R.id.air_value)}")
        println("24 hours: " + rows(page, R.id.home_24_recycler) { "${it(R.id.widget_tv_date)} ${it(R.id.widget_tv_temp)}" }.joinToString("  "))
        println("7 days:")
        rows(page, R.id.home_7_recycler) { "  ${it(R.id.week_tv_date)}  ${it(R.id.week_tv_temp)} .. ${it(R.id.week_tv_high_temp)}" }.forEach(::println)
    }

    /** Every row of a list, laid out wide enough to hold them all. */
    private fun rows(page: View, list: Int, line: ((Int) -> CharSequence) -> String): List<String> {
        val recycler = page.findViewById<RecyclerView>(list)!!
        recycler.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 20000, 20000)
        return (0 until recycler.childCount).map { i ->
            val row = recycler.getChildAt(i)
            line { id -> row.findViewById<TextView>(id)!!.text }
        }
    }
}
