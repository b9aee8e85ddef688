/*
 * Calls small shared pieces of the app directly, with no screen. It checks AppLog's tag and format
 * and its on/off switch. It checks that FileLog writes to disk only while the marker file exists,
 * and the Loading-then-result order of BaseModel.apiResponse. It also checks NetworkLiveData's
 * connection tracking, SwipeLayout's open and close gestures, IconUtils' mappings in day and night
 * mode, and CityConfig and WeatherType conversions.
 */
package com.teldavan.weather

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import app.debug.AppLog
import app.debug.DebugSwitch
import app.debug.FileLog
import app.debug.StringUtil
import com.teldavan.com.teldavan.com.teldavan.weather.room.WeatherType
import com.teldavan.weather.base.BaseModel
import com.teldavan.weather.base.BaseRepository
import com.teldavan.weather.bean.CIO
import com.teldavan.weather.bean.DataStatus
import com.teldavan.weather.net.NetworkLiveData
import com.teldavan.weather.swipe.widget.SwipeLayout
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.IconUtils
import com.teldavan.weather.util.SpUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

class PublicCallsTest : AppTest() {
    @Test
    fun appLogRaisesLevelsToTheMinimumAndStopsWhenDisabled() {
        // Logs from earlier tests would otherwise be counted.
        ShadowLog.clear()
        AppLog.debug("T", "one")
        AppLog.errorWithThrowable("T", "two", IllegalStateException())
        val logs = ShadowLog.getLogsForTag("HS")
        // Every entry goes under the tag "HS", with the caller's tag in brackets ahead of the
        // message, and debug and error keep their levels.
        assertEquals(listOf(Log.DEBUG to "[T] one", Log.ERROR to "[T] two"), logs.map { it.type to it.msg })
        AppLog.setEnabled(false)
        AppLog.info("T", "three")
        AppLog.setEnabled(true)
        // Only the first two entries exist, so nothing was logged while AppLog was disabled.
        assertEquals(2, ShadowLog.getLogsForTag("HS").size)
    }

    @Test
    fun fileLogPersistsOnlyWhileTheDebugSwitchIsOn() {
        // The debug switch checks whether this file exists in external storage.
        val file = File(Environment.getExternalStorageDirectory(), "debug.hs.log.enabled")
        file.delete()
        FileLog.logAndPersist(app, "T", "off")
        assertFalse(DebugSwitch.isDebugEnabled())
        // Persisting while the switch is off must not create the file.
        assertFalse(file.exists())
        file.parentFile!!.mkdirs()
        // An empty file is enough to turn the switch on.
        file.writeText("")
        assertTrue(DebugSwitch.isDebugEnabled())
        FileLog.logExceptionAndPersist(app, "T", "on", RuntimeException("boom"))
        val line = file.readText()
        assertTrue(line.contains("  [T] on\n"))
        // The stored entry includes the exception's class and message along with the log line.
        assertTrue(line.contains("RuntimeException: boom"))
        // equalsNullSafe treats null and the empty string as equal.
        assertTrue(StringUtil.equalsNullSafe(null, ""))
        assertFalse(StringUtil.equalsNullSafe("a", "b"))
    }

    @Test
    fun apiResponseEmitsLoadingThenOneResult() = runBlocking {
        val model = BaseModel<BaseRepository>()
        // Each call emits exactly two values: Loading first, then a result that wraps the block's
        // return value.
        assertEquals(listOf(DataStatus.Loading, DataStatus.Success(3)), model.apiResponse({ 3 }).toList())
        val error = model.apiResponse<Int>({ throw JSONException("bad") }).toList()
        // The thrown exception itself is carried in the Error's message property.
        assertTrue((error[1] as DataStatus.Error).message is JSONException)
        // A timeout of 10 against a delay of 1000 turns into NoNetworkError rather than Error.
        assertEquals(DataStatus.NoNetworkError, model.apiResponse({ delay(1000) }, timeout = 10).toList()[1])
    }

    @Test
    fun networkLiveDataFollowsTheConnection() {
        // The network is marked down before observing, so the first value delivered is false.
        network(false)
        var last: Boolean? = null
        val observer = Observer<Boolean> { last = it }
        NetworkLiveData.observeForever(observer)
        idle()
        assertEquals(false, last)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setDefaultNetworkActive(true)
        network(true)
        // Robolectric does not call registered callbacks by itself, so onAvailable is invoked on
        // each one to stand for the reconnect.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idle()
        assertEquals(true, last)
        // NetworkLiveData is shared by all tests, so its observer must be removed here.
        NetworkLiveData.removeObserver(observer)
    }

    @Test
    fun swipeLayoutOpensOnADragPastHalfTheMenuAndClosesOnATapBeside() {
        val row = LayoutInflater.from(app).inflate(R.layout.swipe_layout, null)
        val swipe = row.findViewById<SwipeLayout>(R.id.swipe_wp)!!
        val calls = mutableListOf<String>()
        swipe.setJumpClickST(object : SwipeLayout.SwipeCallbackST {
            override fun onClose() { calls += "close" }
            override fun onOpen() { calls += "open" }
        })
        // The row is laid out at 1000 by 150 so the drag has real widths to measure against.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 1000, 150)
        fun touch(action: Int, x: Float) = MotionEvent.obtain(0, 0, action, x, 50f, 0)
        swipe.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 900f))
        // The finger moves left from x 900 to x 400, 500 pixels in all, in four steps before
        // release.
        listOf(850f, 700f, 500f, 400f).forEach { swipe.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, it)) }
        swipe.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 400f))
        assertTrue(swipe.isOpen())
        // A new press at x 100, away from the open menu, closes the row; the callbacks arrive once
        // each, open before close.
        swipe.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100f))
        assertEquals(listOf("open", "close"), calls)
    }

    @Test
    fun iconUtilsMapConditionsAndFollowDarkMode() {
        assertEquals(R.drawable.x_sunny, IconUtils.getWeatherIcon("clear-day"))
        // Matching is case-sensitive: "Clear-Day" falls back to x_cloud, the same icon returned
        // for null.
        assertEquals(R.drawable.x_cloud, IconUtils.getWeatherIcon("Clear-Day"))
        assertEquals(R.drawable.x_cloud, IconUtils.getWeatherIcon(null))
        assertEquals(R.mipmap.back_101d, IconUtils.getWeatherBack(app, "102"))
        // Without a context, the day background is returned for the same code.
        assertEquals(R.mipmap.back_100d, IconUtils.getWeatherBack(null, "102"))
        assertEquals(R.raw.weather_thunder_rain, IconUtils.getWeatherAnimationIcon(app, "thunder-rain"))
        // After switching to night qualifiers, a new application context is needed so the lookups
        // see night mode.
        RuntimeEnvironment.setQualifiers("night")
        val night = RuntimeEnvironment.getApplication()
        assertEquals(R.mipmap.back_101n, IconUtils.getWeatherBack(night, "102"))
        assertEquals(R.raw.weather_moon_rain, IconUtils.getWeatherAnimationIcon(night, "snow-and-rain"))
        assertEquals(R.raw.weather_moon_snows, IconUtils.getWeatherAnimationIcon(night, "Snow"))
    }

    @Test
    fun jsonToStringJoinsTheLinesAndWeatherTypeRoundTrips() {
        // Lines are joined with their line breaks removed, so the input becomes one string.
        assertEquals("[{\"a\": 1}]", CityConfig.jsonToString("[\n{\"a\": 1}\n]".byteInputStream()))
        val types = WeatherType()
        val cio = CIO("Beijing", "Beijing", 39.9, 116.4)
        // Each WeatherType converter pair turns a value back into itself, and a null day stays
        // null.
        assertEquals(cio, types.toStringCityinfo(types.fromStringCityinfo(cio)))
        assertEquals(listOf("a", "b"), types.toStringList(types.fromStringList(listOf("a", "b"))))
        assertEquals(null, types.toStringDay(types.fromStringDay(null)))
        // A key never written reads as true.
        assertTrue(SpUtils.getAnyBoolean("never-written"))
    }
}
