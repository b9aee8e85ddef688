/*
 * Holds a non-null city, state and country, all strings.
 */
package com.teldavan.weather.bean

data class SearchCityBean(
    val City: String,
    val State: String,
    val Country: String
)
