/*
 * Wraps one nullable VVTS value and is Serializable for Java object serialization.
 */
package com.teldavan.weather.bean

import java.io.Serializable

data class Stations(
        val vVTS: VVTS?
) : Serializable
