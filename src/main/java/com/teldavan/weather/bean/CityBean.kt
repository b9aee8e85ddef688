/*
 * Holds a city's code, name and cityCode, linked to its province through provinceCode.
 */
package com.teldavan.weather.bean

data class CityBean(
    var code: String,
    var name: String,
    var cityCode: String,
    var provinceCode: String,//父类code
)
