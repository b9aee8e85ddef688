/*
 * Holds one ad's title, redirect link and image link as read-only values.
 */
package com.teldavan.weather.bean

data class AdBean(
    val title: String,
    val redirectUrl:String,
    val imgUrl:String
)
