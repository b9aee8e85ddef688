/*
 * Holds nullable city, country and coordinates, and is Serializable so instances can go through
 * Java object streams.
 */
package com.teldavan.weather.bean

import java.io.Serializable

data class CIO(

    var city: String?,
    var country: String?,
    val latitude:Double?,
    val longitude:Double?
):Serializable
