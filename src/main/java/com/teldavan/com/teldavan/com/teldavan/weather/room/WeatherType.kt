/*
 * Room type converters that turn string lists, city info, current conditions, day lists and
 * stations into JSON text for storage, and parse that text back into the same types. Each pair
 * shares one Gson instance, and every method maps null to null in both directions, so a nullable
 * column round-trips without error.
 */
package com.teldavan.com.teldavan.com.teldavan.weather.room

import androidx.room.TypeConverter
import com.teldavan.weather.bean.CIO
import com.teldavan.weather.bean.CurrentConditions
import com.teldavan.weather.bean.Day
import com.teldavan.weather.bean.Stations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WeatherType {
    /**
     * One Gson instance serves every converter, and getGson exposes it so other code can serialize
     * with the same object.
     */
    private val gson = Gson()
    public fun getGson(): Gson {
        return gson
    }
    @TypeConverter
    fun fromStringList(list: List<String>?): String? {
        return list?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toStringList(json: String?): List<String>? {
        if (json == null) return null
        // The anonymous TypeToken subclass keeps the generic argument String at runtime, which a
        // plain List class literal would lose to erasure.
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(json, type)
    }
    /*
城市基础信息
     */
    @TypeConverter
    fun fromStringCityinfo(list: CIO?): String? {
        return list?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toStringCityinfo(json: String?): CIO? {
        if (json == null) return null
        val type = object : TypeToken<CIO>() {}.type
        return gson.fromJson(json, type)
    }
    /*
    当前信息
     */
    @TypeConverter
    fun fromStringCurrentConditions(list: CurrentConditions?): String? {
        return list?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toStringCurrentConditions(json: String?): CurrentConditions? {
        if (json == null) return null
        val type = object : TypeToken<CurrentConditions>() {}.type
        return gson.fromJson(json, type)
    }

    /*
    未来几天的信息
     */
    @TypeConverter
    fun fromStringDay(list: List<Day>?): String? {
        return list?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toStringDay(json: String?): List<Day>? {
        if (json == null) return null
        // As with the string list, the TypeToken carries the Day element type, so Gson builds Day
        // objects rather than untyped maps.
        val type = object : TypeToken<List<Day>>() {}.type
        return gson.fromJson(json, type)
    }

    /*
    周围station
     */
    @TypeConverter
    fun fromStringStations(list: Stations?): String? {
        return list?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toStringStations(json: String?): Stations? {
        if (json == null) return null
        val type = object : TypeToken<Stations>() {}.type
        return gson.fromJson(json, type)
    }
}
