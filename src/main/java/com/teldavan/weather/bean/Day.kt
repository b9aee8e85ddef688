package com.teldavan.weather.bean

import java.io.Serializable

/**
 * 日预报
 */
data class Day(
	val cloudcover: Double?,
	val conditions: String?,
	val datetime: String?,
	val datetimeEpoch: Int?,
	val description: String?,
	val dew: Double?,
	val feelslike: Double?,
	val feelslikemax: Double?,
	val feelslikemin: Double?,
	val hours: List<Hour>?,
	val humidity: Double?,
	val icon: String?,
	val moonphase: Double?,
	val precip: Double?,
	val precipcover: Double?,
	val precipprob: Double?,
	val preciptype: List<String>?,
	val pressure: Double?,
	val severerisk: Int?,
	val snow: Int?,
	val snowdepth: Int?,
	val solarenergy: Double?,
	val solarradiation: Double?,
	val source: String?,
	val stations: List<String>?,
	val sunrise: String?,
	val sunriseEpoch: Int?,
	val sunset: String?,
	val sunsetEpoch: Int?,
	val temp: Double?,
	val tempmax: Double?,
	val tempmin: Double?,
	val uvindex: Int?,
	val visibility: Double?,
	val winddir: Double?,
	val windgust: Double?
): Serializable
