package com.teldavan.weather.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.teldavan.weather.bean.AppUpdate
import com.teldavan.weather.bean.CIO
import com.teldavan.weather.bean.CityInfo
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.repository.WeatherListRepository
import com.teldavan.weather.util.CityConfig

/**
 * On a locale change, translates the stored place names into the new language (zh or en).
 */
class LocaleChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_LOCALE_CHANGED) return
        AllModel.getCityAll { list ->
            list.forEach { dto ->
                val cio = dto.cityinfo ?: return@forEach
                val city = cio.city ?: return@forEach
                // Each city is translated on its own, so both directions are opened again.
                CityConfig.setZhOpen(true)
                CityConfig.setEnOpen(true)
                val info = CityConfig.translateData(
                    CityInfo(name = city, city = city, province = cio.country ?: "",
                        language = CityConfig.getSystemLanguage())
                )
                WeatherListRepository().cityInfoDao.updateWeather(
                    dto.address ?: return@forEach, dto.currentConditions ?: return@forEach, dto.days,
                    CIO(info.city, info.province, cio.latitude, cio.longitude)
                )
            }
            AllModel.liveOtherDataObserver.postValue(AppUpdate(true, false))
        }
    }
}
