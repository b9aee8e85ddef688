/*
 * Holds mutable update flags and a type string, all defaulted so it can be built without
 * arguments.
 */
package com.teldavan.weather.bean

data class AppUpdate(var isUpdate: Boolean = false, var addData: Boolean = false, var type: String = "")
