/*
 * Pairs a mutable, non-null code with a name; both fields are strings.
 */
package com.teldavan.weather.bean

data class ProvincesBean(
    var code: String,
    var name: String,

)
