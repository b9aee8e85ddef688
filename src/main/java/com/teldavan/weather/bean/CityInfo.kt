/*
 * Holds a city's identifiers, names and coordinates, with coordinates kept as strings; only name
 * has no default, so every caller must supply it.
 */
package com.teldavan.weather.bean

data class CityInfo(
    var uid: Int = 0,
    val location: String = "",
    val locationId: String = "",
    var name: String,
    var province: String = "",
    var city: String = "",
    val lat: String = "",
    val lon: String = "",
    val isLocation: Int = 0,
    var language: String = ""
)
