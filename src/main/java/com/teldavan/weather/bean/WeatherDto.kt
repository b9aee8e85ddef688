/*
 * A Room entity and Serializable record of one weather lookup, holding location fields, current
 * conditions, daily forecasts, stations and alerts, with a row id that Room generates.
 */
package com.teldavan.weather.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Because autoGenerate is set, Room assigns id on insert when it is 0; lastDate defaults to
 * creation time in epoch milliseconds.
 */
@Entity
data class WeatherDto(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var isCurrent: Boolean = false,
    var lastDate: Long = System.currentTimeMillis(),
    var country: String? = "",
    var address: String?,
    val alerts: List<String>?,
    var cityinfo: CIO?,
    val currentConditions: CurrentConditions?,
    val days: List<Day>?,
    val description: String?,
    val latitude: Double?,
    val longitude: Double?,
    val queryCost: Int?,
    var resolvedAddress: String?,
    val stations: Stations?,
    val timezone: String?,
    val tzoffset: Int?
) : Serializable
