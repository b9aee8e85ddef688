package com.teldavan.weather.app

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzf.easyfloat.permission.PermissionUtils
import com.teldavan.weather.R
import com.teldavan.weather.ac.CarHomeAc
import com.teldavan.weather.ac.MainAc
import com.teldavan.weather.adapter.EasyAdapter
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.databinding.FloatLayoutBinding
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.ConfigUtils
import com.teldavan.weather.util.IconUtils
import com.teldavan.weather.util.SpUtils
import com.teldavan.weather.util.getMax
import com.teldavan.weather.util.getMin
import com.teldavan.weather.util.getOneWeekArray
import com.teldavan.weather.util.temperatureText

/**
 * The floating weather window: the current city's weather and forecast over other apps. It is
 * added once, hidden, and shown while the app is in the background.
 */
object EasyFloatManager {
    var floatIsShow = false
    private var binding: FloatLayoutBinding? = null
    private var weather: WeatherDto? = null
    private val main = Handler(Looper.getMainLooper())

    /**
     * Creates the window once, while the app holds the overlay permission.
     */
    fun getEasyFloat(context: Context) {
        if (binding != null || !PermissionUtils.checkPermission(context)) return
        val app = context.applicationContext
        val float = FloatLayoutBinding.inflate(LayoutInflater.from(app))
        float.root.visibility = View.GONE
        float.root.setOnClickListener { openHome(app) }
        float.floatRecycler.layoutManager = LinearLayoutManager(app)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }
        (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(float.root, params)
        binding = float
        updateFloatWindowLayout(false)
    }

    /**
     * Shows or hides the window; update takes the current city's data again, and isOpen shows
     * °F (true) or ℃. Runs on the main thread.
     */
    fun updateFloatWindowLayout(
        show: Boolean,
        update: Boolean = true,
        isOpen: Boolean = SpUtils.getAnyBoolean("open")
    ) {
        main.post {
            val float = binding ?: return@post
            if (update || weather == null) weather = CityConfig.getCity()
            weather?.let { fill(float, it, isOpen) }
            float.root.visibility = if (show) View.VISIBLE else View.GONE
            floatIsShow = show
        }
    }

    private fun fill(float: FloatLayoutBinding, city: WeatherDto, isOpen: Boolean) {
        val context = float.root.context
        val unit: (Double?) -> String = { it?.temperatureText(isOpen) ?: "" }
        val hours = city.days?.firstOrNull()?.hours
        float.weatherCity.text = city.cityinfo?.city ?: city.address
        float.weatherJw.text = context.getString(R.string.car_home_location, city.cityinfo?.latitude, city.cityinfo?.longitude)
        float.weatherIcon.setImageResource(IconUtils.getWeatherIcon(city.currentConditions?.icon))
        float.weatherAreaTemperature.text = unit(city.currentConditions?.temp)
        float.weatherName.text = city.currentConditions?.conditions
        float.highTemp.text = unit(hours.getMax())
        float.lowTemp.text = unit(hours.getMin())
        float.floatRecycler.adapter = EasyAdapter(getOneWeekArray(city.days) ?: mutableListOf(),
            city.currentConditions?.icon ?: "") { openHome(context) }
        val ads = CityConfig.getAdConfig()
        float.adsRl.visibility = if (ads.isEmpty()) View.GONE else View.VISIBLE
        float.adsTip.text = ads.firstOrNull()?.title
    }

    /**
     * Opens the home screen on the city that the window shows.
     */
    private fun openHome(context: Context) {
        val home = if (ConfigUtils.isPhoto) MainAc::class.java else CarHomeAc::class.java
        context.startActivity(
            Intent(context, home).putExtra("isFloat", weather?.address)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
