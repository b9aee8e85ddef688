package com.teldavan.weather.bean

/**
 * 更新 bean
 */
class UpDataBean(
        var appId: String,
        var channel: String,
        var teldavan_type: String,
        var downLink: String,
        var model: String,
        var version: String,
        var tip: String
)
