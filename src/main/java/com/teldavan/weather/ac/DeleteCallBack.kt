/*
 * A single no-argument hook, onComplete, for implementers to receive a finish signal.
 */
package com.teldavan.weather.ac

interface DeleteCallBack {
    fun onComplete()
}
