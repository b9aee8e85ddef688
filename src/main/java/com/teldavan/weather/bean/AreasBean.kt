/*
 * Holds an area's code and name, tied to a province through its provinceCode.
 */
package com.teldavan.weather.bean

data class AreasBean(
    var code: String,
    var name: String,
    var provinceCode: String,//父类code
)
