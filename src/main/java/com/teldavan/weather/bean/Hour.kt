/*
 * Holds one hour of weather readings. Every field is nullable, so any reading may be absent.
 * Callers must null-check each value before use.
 */
package com.teldavan.weather.bean

import java.io.Serializable

/**
 * Equality, hashCode and copy cover all 25 constructor fields. Serializable lets instances go
 * through Java object serialization, which works only if the list values held in preciptype and
 * stations are serializable at runtime.
 */
data class Hour(
        val cloudcover: Double?,
        val conditions: String?,
        val datetime: String?,
        val datetimeEpoch: Int?,
        val dew: Double?,
        val feelslike: Double?,
        val humidity: Double?,
        val icon: String?,
        val precip: Double?,
        val precipprob: Double?,
        val preciptype: List<String>?,
        val pressure: Double?,
        val severerisk: Int?,
        val snow: Int?,
        val snowdepth: Float?,
        val solarenergy: Double?,
        val solarradiation: Double?,
        val source: String?,
        val stations: List<String>?,
        val temp: Double?,
        val uvindex: Int?,
        val visibility: Double?,
        val winddir: Double?,
        val windgust: Double?,
        val windspeed: Double?
) : Serializable
