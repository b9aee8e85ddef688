package com.teldavan.weather

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.teldavan.weather.app.EasyFloatManager
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.model.SearchModel
import com.teldavan.weather.repository.WeatherListRepository
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.GpsUtils
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.net.Socket
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Runs the app under Robolectric against the weather stand-in (stubs/weather_server.py), started
 * once on the port of -Dweather.base.url before the host creates the first application. Each test
 * starts from an empty store and a fresh process state, with the permissions that a user grants.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val controllers = mutableListOf<ActivityController<*>>()
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        // The app's process-wide singletons outlive a test under Robolectric: start them anew.
        setStatic(EasyFloatManager, "binding", null)
        EasyFloatManager.floatIsShow = false
        setStatic(GpsUtils, "locationManager", null)
        CityConfig.setCity(null)
        CityConfig.setCurrentPosition(0)
        val service = Class.forName("com.teldavan.weather.ui.service.StartService")
        listOf("gServiceInstance" to false, "haveValue" to false, "isSend" to true).forEach { (name, value) ->
            service.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        network(true)
    }

    /** Wi-Fi connected, or no network at all. */
    fun network(on: Boolean) {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        if (!on) return connectivity.setDefaultNetworkActive(false).also { connectivity.setActiveNetworkInfo(null) }
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java)!!.activeNetwork, wifi)
    }

    /** A GPS fix, as the location provider delivers it. */
    fun fix(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    @After
    fun closeActivities() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // The next test's application fetches its own ads.
        CityConfig.setAdConfig(emptyList())
        // The keep-alive loops live on a static handler: they end with the process.
        (Class.forName("com.teldavan.weather.ui.service.StartService").getDeclaredField("mHandler")
            .apply { isAccessible = true }.get(null) as Handler).removeCallbacksAndMessages(null)
        idle()
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** Launches the activity that [from] started, as the system would. */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        val next = shadowOf(from).nextStartedActivity
        assertNotNull("nothing started from $from", next)
        return launch(type, next)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper, while background work goes on, until [check] holds. */
    fun waitUntil(seconds: Int = 15, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (check()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** The float window, where the app has added it. */
    fun floatWindow(): View? = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        .views.find { it.id == R.id.hello_ll }

    /** Every activity that [from] has started so far. */
    fun started(from: Activity): List<String?> =
        generateSequence { shadowOf(from).nextStartedActivity }.map { it.component?.className }.toList()

    /** The stored cities, read as the app reads them, off the main thread. */
    fun stored(): List<WeatherDto> {
        var list = emptyList<WeatherDto>()
        thread { list = WeatherListRepository().cityInfoDao.weatherArray }.join()
        return list
    }

    /** The device's city, fetched and stored as a location fix has the app do it. */
    fun fetchCurrentCity() {
        AllModel.getCityInfo()
        waitUntil { stored().any { it.isCurrent } }
    }

    /** The device's city, stored as a server answer without current conditions leaves it. */
    fun storeCurrentCityWithoutConditions() {
        fetchCurrentCity()
        val city = stored().single()
        thread {
            WeatherListRepository().cityInfoDao.delete(city.address!!)
            WeatherListRepository().cityInfoDao.insertWeather(city.copy(currentConditions = null))
        }.join()
    }

    /** A city added as a pick in the search screen adds it. */
    fun addCity(city: String, state: String) {
        SearchModel().sendSearchPost(null, city, state)
        waitUntil { stored().any { it.cityinfo?.city == city } }
    }

    fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!

    /** The text of a view, empty while the view isn't there yet. */
    fun Activity.text(id: Int): String = findViewById<TextView>(id)?.text?.toString() ?: ""

    private fun setStatic(owner: Any, name: String, value: Any?) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val port = System.getProperty("weather.base.url").substringAfterLast(':').trimEnd('/').toInt()
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return
            val server = ProcessBuilder("python3", File(System.getProperty("weather.stub")).path, port.toString())
                .redirectErrorStream(true).start()
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            server.inputStream.bufferedReader().readLine()
        }
    }
}
