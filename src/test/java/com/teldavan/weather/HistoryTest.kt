/*
 * Covers the city list screen. It lists each stored city with its temperatures in ℃. A delete
 * there removes the city from the store, from the list and from the open home pager. A city stored
 * without current conditions still gets a row.
 */
package com.teldavan.weather

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldavan.weather.ac.CarHomeAc
import com.teldavan.weather.ac.HistoryAc
import com.teldavan.weather.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.math.roundToInt

class HistoryTest : AppTest() {
    @Test
    fun listsEveryCityAndADeleteRemovesItEverywhere() {
        SpUtils.setBoolean(false)
        fetchCurrentCity()
        addCity("London", "England")
        val home = launch(CarHomeAc::class.java)
        // Home stays open so the test can see the delete reach its pager.
        waitUntil { home.view<ViewPager2>(R.id.home_pager).adapter?.itemCount == 2 }
        val history = launch(HistoryAc::class.java)
        val list = history.view<RecyclerView>(R.id.history_recycler)
        waitUntil { list.adapter!!.itemCount == 2 }
        // RecyclerView creates no child rows until it is measured and laid out, so childCount
        // would be 0 without this step.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val london = stored().first { it.cityinfo?.city == "London" }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.history_city)!!.text == "London" }
        // Converts and rounds to whole degrees: 68°F gives 20℃ and 41°F gives 5℃.
        fun celsius(f: Double) = "${((f - 32) * 5 / 9).roundToInt()}℃"
        assertEquals(celsius(london.currentConditions!!.temp!!), row.findViewById<TextView>(R.id.history_temp)!!.text)
        assertEquals(celsius(london.days!![0].tempmax!!), row.findViewById<TextView>(R.id.history_up_temp_txt)!!.text)
        assertEquals(celsius(london.days!![0].tempmin!!), row.findViewById<TextView>(R.id.history_down_temp_txt)!!.text)

        row.findViewById<View>(R.id.history_delete)!!.performClick()
        // The list, the store and the home pager each drop to one city, the one not deleted.
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Beijing"), stored().map { it.cityinfo?.city })
        waitUntil { home.view<ViewPager2>(R.id.home_pager).adapter?.itemCount == 1 }
        history.view<View>(R.id.all_back).performClick()
        assertEquals(true, history.isFinishing)
    }

    @Test
    fun aCityWithoutCurrentConditionsIsListed() {
        storeCurrentCityWithoutConditions()
        val list = launch(HistoryAc::class.java).view<RecyclerView>(R.id.history_recycler)
        waitUntil { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals("Beijing", list.getChildAt(0).findViewById<TextView>(R.id.history_city)!!.text)
    }
}
