/*
 * Drives the city search screen. A submitted word lists the matching cities. Picking one stores it
 * as a new city with "lat,lon" as its address and opens the home screen chosen by the "type"
 * extra: CarHomeAc for "car", MainAc for "photo". The input accepts only Latin letters. An unknown
 * city, an unreachable server and a missing network each end in a toast, with no crash.
 */
package com.teldavan.weather

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.teldavan.weather.ac.CarHomeAc
import com.teldavan.weather.ac.MainAc
import com.teldavan.weather.ac.SearchAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

class SearchTest : AppTest() {
    /**
     * The "type" extra decides which home screen a pick opens.
     */
    private fun search(type: String?): SearchAc =
        launch(SearchAc::class.java, Intent(app, SearchAc::class.java).putExtra("type", type))

    /**
     * Setting the text and then sending IME_ACTION_SEARCH acts like the search key on the
     * keyboard.
     */
    private fun SearchAc.submit(word: String) {
        view<EditText>(R.id.search_input).setText(word)
        view<EditText>(R.id.search_input).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun pickingAMatchStoresTheCityAndOpensCarHomeOnItsPage() {
        SpUtils_firstStartDone()
        val search = search("car")
        search.submit("new")
        val list = search.view<RecyclerView>(R.id.search_recycler)
        // The word "new" yields exactly two matches, one of them Newcastle.
        waitUntil { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val newcastle = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.search_list_area)!!.text == "Newcastle" }
        newcastle.performClick()
        waitUntil { search.isFinishing }
        val city = stored().single()
        // The address is the picked coordinates joined by a comma, and the country field holds the
        // region name.
        assertEquals("-32.9283,151.7817", city.address)
        assertEquals(-32.9283, city.cityinfo!!.latitude!!, 0.0)
        assertEquals(151.7817, city.cityinfo!!.longitude!!, 0.0)
        assertEquals("New South Wales", city.country)
        val home = follow(search, CarHomeAc::class.java)
        // Home is told through "haveData" that a city is already stored.
        assertTrue(home.intent.getBooleanExtra("haveData", false))
        waitUntil { home.text(R.id.home_city) == "Newcastle" }
        assertEquals("Lat -32.9283, Lon 151.7817", home.text(R.id.home_location_position))
    }

    @Test
    fun aPickFromThePhoneOpensMainAc() {
        val search = search("photo")
        search.submit("london")
        val list = search.view<RecyclerView>(R.id.search_recycler)
        waitUntil { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        waitUntil { search.isFinishing }
        assertEquals(MainAc::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun onlyLatinLettersAreTyped() {
        val input = search("car").view<EditText>(R.id.search_input)
        input.setText("ab1")
        // A string with any character other than a Latin letter is rejected as a whole, so "ab1"
        // leaves the field empty rather than "ab".
        assertEquals("", input.text.toString())
        input.setText("北京")
        assertEquals("", input.text.toString())
        input.setText("Paris")
        assertEquals("Paris", input.text.toString())
    }

    @Test
    fun anUnknownCityShowsTheHintAndNoNetworkShowsNoNet() {
        val search = search("car")
        search.submit("zzz")
        // A word with no match shows the search hint as a toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.search_input_hint) }
        // A server that can't be reached is told as no network, and the app goes on.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        val url = System.getProperty("weather.base.url")
        // Crashes on background threads are collected instead of ending the run, so the test can
        // check that there were none.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // ServerSocket(0) takes a free port and is closed again right away, so connections to the
        // port are refused.
        System.setProperty("weather.base.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        try {
            search.submit("london")
            waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.no_net) }
            // The extra wait gives a late failure on another thread time to reach the collecting
            // handler.
            Thread.sleep(300)
        } finally {
            // The base URL and the handler are restored even if the wait fails, so later tests use
            // the real server.
            System.setProperty("weather.base.url", url)
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        ShadowToast.reset()
        network(false)
        search.submit("london")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.no_net) }
        // With the network down, the search shows no_net and the list stays empty.
        assertEquals(0, search.view<RecyclerView>(R.id.search_recycler).adapter!!.itemCount)
    }

    /**
     * Makes the same SpUtils.setBoolean(false) call that other tests make before opening a home
     * screen.
     */
    private fun SpUtils_firstStartDone() = com.teldavan.weather.util.SpUtils.setBoolean(false)
}
