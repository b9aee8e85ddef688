/*
 * Defines a serializable value record in which every field may be null.
 */
package com.teldavan.weather.bean

import java.io.Serializable

/**
 * Being a data class, equality, hashing and copy cover all eight constructor fields.
 */
data class VVTS(
    val contribution: Int?,
    val distance: Int?,
    val id: String?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val quality: Int?,
    val useCount: Int?
) : Serializable
