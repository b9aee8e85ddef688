package com.teldavan.weather.bean

/**
 * The daily forecast type that EasyAdapter's rows are typed by.
 */
class WeatherDailyBean {
    class DailyBean
}
