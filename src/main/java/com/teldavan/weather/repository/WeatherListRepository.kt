package com.teldavan.weather.repository

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.teldavan.com.teldavan.com.teldavan.weather.room.WeatherType
import com.teldavan.weather.app.App
import com.teldavan.weather.base.BaseRepository
import com.teldavan.weather.bean.CIO
import com.teldavan.weather.bean.CurrentConditions
import com.teldavan.weather.bean.Day
import com.teldavan.weather.bean.WeatherDto

/**
 * The stored cities, keyed by their address.
 */
@Dao
interface CityInfoDao {
    @Query("SELECT * FROM WeatherDto WHERE address = :address")
    fun getWeatherFindArray(address: String): List<WeatherDto>

    @Insert
    fun insertWeather(dto: WeatherDto)

    /**
     * Returns the number of rows changed.
     */
    @Query("UPDATE WeatherDto SET currentConditions = :currentConditions, days = :days, cityinfo = :cityinfo WHERE address = :address")
    fun updateWeather(address: String, currentConditions: CurrentConditions, days: List<Day>?, cityinfo: CIO): Int

    @get:Query("SELECT * FROM WeatherDto")
    val weatherArray: List<WeatherDto>

    @Query("DELETE FROM WeatherDto WHERE address = :address")
    fun delete(address: String)
}

@Database(entities = [WeatherDto::class], version = 1, exportSchema = false)
@TypeConverters(WeatherType::class)
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun cityInfoDao(): CityInfoDao
}

class WeatherListRepository : BaseRepository() {
    val cityInfoDao: CityInfoDao = database().cityInfoDao()

    companion object {
        private var database: WeatherDatabase? = null
        private var opener: Any? = null

        /**
         * One database file in the app's storage, opened once for the application that uses it.
         */
        @Synchronized
        private fun database(): WeatherDatabase {
            database?.takeIf { opener === App.appContext }?.let { return it }
            opener = App.appContext
            return Room.databaseBuilder(App.appContext, WeatherDatabase::class.java, "weather.db")
                .build().also { database = it }
        }
    }
}
