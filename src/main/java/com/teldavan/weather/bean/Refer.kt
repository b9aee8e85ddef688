/*
 * Holds optional license and sources lists, both null when omitted.
 */
package com.teldavan.weather.bean

data class Refer(
        val license: List<String>? = null,
        val sources: List<String>? = null
)
