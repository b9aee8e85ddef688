/*
 * Drives AllModel and SearchModel through callbacks and waits for each result before the next
 * step. A first fetch and a repeated fetch of the city info must both report true. A city that is
 * added and then searched again must appear once, after Beijing. Deleting it removes it from
 * storage and sets deleteObservable.
 */
package com.teldavan.weather

import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.model.SearchModel
import org.junit.Assert.assertEquals
import org.junit.Test

class StoreTest : AppTest() {
    @Test
    fun fetchedAndAddedCitiesAreStoredOnceUpdatedInPlaceListedAndDeleted() {
        // Nullable holders tell "no answer yet" apart from a false answer, so the waits end on
        // either result.
        var first: Boolean? = null
        AllModel.getCityInfo { first = it }
        waitUntil { first != null }
        assertEquals(true, first)
        var updated: Boolean? = null
        AllModel.getCityInfo { updated = it }
        waitUntil { updated != null }
        assertEquals(true, updated)

        addCity("London", "England")
        var again: WeatherDto? = null
        SearchModel().sendSearchPost(null, "London", "England") { again = it }
        waitUntil { again != null }
        var all: List<WeatherDto>? = null
        AllModel.getCityAll { all = it }
        waitUntil { all != null }
        // Exactly two entries: searching London again must not add a duplicate.
        assertEquals(listOf("Beijing", "London"), all!!.map { it.cityinfo?.city })

        var deleted = false
        // The address returned by the repeat search is the key passed to deleteCity.
        AllModel.deleteCity(again!!.address!!) { deleted = it }
        waitUntil { deleted }
        assertEquals(listOf("Beijing"), stored().map { it.cityinfo?.city })
        assertEquals(true, AllModel.deleteObservable.value)
    }
}
