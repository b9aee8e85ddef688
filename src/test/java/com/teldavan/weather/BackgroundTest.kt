package com.teldavan.weather

import android.app.AlarmManager
import android.content.Intent
import android.content.res.Configuration
import android.location.LocationManager
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.startup.InitializationProvider
import com.teldavan.weather.bean.AppUpdate
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.repository.WeatherListRepository
import com.teldavan.weather.ui.receiver.BootReceiver
import com.teldavan.weather.ui.service.LocationService
import com.teldavan.weather.ui.service.StartService
import com.teldavan.weather.util.WEATHER_ACTION
import com.teldavan.weather.util.WeatherDto
import com.teldavan.weather.util.checkAndUpdateData
import com.teldavan.weather.util.saveCurrentTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.Locale
import kotlin.concurrent.thread

class BackgroundTest : AppTest() {
    @Test
    fun bootSetsTheHalfHourAlarmAndStartsTheServiceWork() {
        // The system creates the manifest's providers at process start; WorkManager starts in one.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.teldavan.weather.androidx-startup")
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        idle()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        assertNotNull(alarm)
        assertEquals(30 * 60 * 1000L, alarm!!.interval)
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals("android.reboot.REQUEST_WEATHER", shadowOf(alarm.operation).savedIntent.action)
        // On API 31 and above the worker runs the host's init in place of the service.
        val work = WorkManager.getInstance(app)
        waitUntil { work.getWorkInfosByTag("BACKUP_WORKER_TAG").get().any { it.state == WorkInfo.State.SUCCEEDED } }
        // The message-2 loop finds the store empty and fetches the device's city.
        waitUntil { stored().any { it.isCurrent } }
    }

    @Test
    fun keepAliveServiceRunsInTheForegroundAndBroadcastsTheWeatherEachMinute() {
        StartService.start(app, 0)
        val service = Robolectric.buildService(StartService::class.java, Intent(app, StartService::class.java)).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        waitUntil { stored().any { it.isCurrent } }
        val city = stored().single()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitUntil { shadowOf(app).broadcastIntents.any { it.action == WEATHER_ACTION } }
        val sent = shadowOf(app).broadcastIntents.last { it.action == WEATHER_ACTION }
        val weather = sent.getParcelableExtra("weather", WeatherDto::class.java)!!
        assertEquals("${city.currentConditions!!.temp}°F", weather.temperature)
        assertEquals(city.currentConditions!!.conditions, weather.condition)
        service.onDestroy()
    }

    @Test
    fun theLocationServiceStartedByTheAppStoresTheWeatherOfAFix() {
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)
        // GPS is switched off when the service starts, and on a little later.
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val service = Robolectric.buildService(LocationService::class.java, started).create().get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        fix(39.9, 116.4)
        waitUntil { stored().any { it.isCurrent && it.cityinfo?.city == "Beijing" } }
    }

    @Test
    fun staleDataRefreshesEveryStoredCity() {
        addCity("London", "England")
        addCity("Shanghai", "Shanghai")
        val stale = stored()
        thread {
            stale.forEach {
                WeatherListRepository().cityInfoDao.updateWeather(it.address!!, it.currentConditions!!.copy(temp = -99.0), it.days, it.cityinfo!!)
            }
        }.join()
        // A city stored without its province is left out of the refresh.
        val third = stale[0].copy(id = 0, address = "1.0,2.0", cityinfo = stale[0].cityinfo!!.copy(country = null),
            currentConditions = stale[0].currentConditions!!.copy(temp = -99.0))
        thread { WeatherListRepository().cityInfoDao.insertWeather(third) }.join()
        var done: List<Boolean>? = null
        val observer = Observer<AppUpdate> { done = stored().map { it.currentConditions!!.temp == -99.0 } }
        AllModel.liveOtherDataObserver.observeForever(observer)
        done = null
        saveCurrentTime("lastUpdateHour", app, 0L)
        saveCurrentTime("lastUpdateTime", app, System.currentTimeMillis() - 2 * 60 * 60 * 1000L)
        checkAndUpdateData(app)
        // The refresh is told as done once every city has been refreshed.
        waitUntil { done != null }
        AllModel.liveOtherDataObserver.removeObserver(observer)
        assertEquals(listOf(false, false, true), done)
        thread { WeatherListRepository().cityInfoDao.delete(third.address!!) }.join()
        assertEquals(stored().map { it.address + " " + it.cityinfo?.city }.toString(), 2, stored().size)
        // Fresh data is left alone.
        stale.take(1).forEach { thread { WeatherListRepository().cityInfoDao.updateWeather(it.address!!, it.currentConditions!!.copy(temp = -99.0), it.days, it.cityinfo!!) }.join() }
        waitUntil { app.getSharedPreferences("weather_any", 0).getLong("lastUpdateHour", 1L) == 0L }
        checkAndUpdateData(app)
        Thread.sleep(500)
        idle()
        assertTrue(stored().any { it.currentConditions!!.temp == -99.0 })
    }

    @Test
    fun aLocaleChangeTranslatesTheStoredPlaceNames() {
        addCity("Guangzhou", "Guangdong")
        saveCurrentTime("lastUpdateTime", app)
        StartService.start(app, 0)
        RuntimeEnvironment.setQualifiers("zh")
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        waitUntil { stored().single().cityinfo!!.city == "广州市" }
        assertEquals("广东省", stored().single().cityinfo!!.country)
        RuntimeEnvironment.setQualifiers("en")
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        waitUntil { stored().single().cityinfo!!.city == "Guangzhou" }
        assertEquals("Guangdong", stored().single().cityinfo!!.country)
    }
}
