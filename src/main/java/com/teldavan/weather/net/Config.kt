/*
 * Holds the module-internal base URL for network requests.
 */
package com.teldavan.weather.net

/**
 * 网络请求配置类型
 */
object Config {
    internal const val BASE_URL = "https://api.weather.example/"
}
