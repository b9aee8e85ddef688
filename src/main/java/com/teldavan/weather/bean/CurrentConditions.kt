/*
 * Immutable snapshot of current weather readings; as a data class its equality, hashing and copy
 * use all constructor fields, and Serializable permits Java serialization.
 */
package com.teldavan.weather.bean

import java.io.Serializable

/**
 * Every field is nullable with no default, so each must be passed, with null for an absent
 * reading.
 */
data class CurrentConditions(
    val cloudcover: Double?,
    val conditions: String?,
    val datetime: String?,
    val datetimeEpoch: Int?,
    val dew: Double?,
    val feelslike: Double?,
    val humidity: Double?,
    val icon: String?,
    val moonphase: Double?,
    val precip: String?,
    val precipprob: Float?,
    val preciptype: List<String>?,
    val pressure: Float?,
    val snow: Int?,
    val snowdepth: Int?,
    val solarenergy: Double?,
    val solarradiation: Int?,
    val source: String?,
    val stations: List<String>?,
    val sunrise: String?,
    val sunriseEpoch: Int?,
    val sunset: String?,
    val sunsetEpoch: Int?,
    val temp: Double?,
    val uvindex: Int?,
    val visibility: Double?,
    val winddir: Double?,
    val windgust: String?,
    val windspeed: Double?
): Serializable
