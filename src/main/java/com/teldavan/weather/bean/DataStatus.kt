/*
 * Sealed load states; covariant T lets Nothing-typed Loading, NoNetworkError and Error fit any
 * DataStatus type.
 */
package com.teldavan.weather.bean

sealed class DataStatus<out T> {
    data object Loading : DataStatus<Nothing>()
    data object NoNetworkError : DataStatus<Nothing>()
    data class Success<out T>(val data: T) : DataStatus<T>()
    data class Error(val message: Throwable) : DataStatus<Nothing>()
}
