/*
 * Shows one city's weather as a pager page. newInstance packs a WeatherDto, a position and a unit
 * flag into the fragment's arguments. initView, called from onCreateView right after the binding
 * is inflated, reads them back to fill the header, air-quality gauge, temperatures and two
 * forecast lists, and wires buttons to the search and settings screens. checkStatus runs on every
 * resume and configuration change to switch between two alternative layout blocks, so it depends
 * on the binding created in onCreateView.
 */
package com.teldavan.weather.pager

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldavan.weather.R
import com.teldavan.weather.ac.SearchAc
import com.teldavan.weather.ac.SetAc
import com.teldavan.weather.adapter.Home24Adapter
import com.teldavan.weather.adapter.Home7Adapter
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.databinding.CarMainLayoutBinding
import com.teldavan.weather.dialog.TipsDialog
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.IconUtils
import com.teldavan.weather.util.SpUtils
import com.teldavan.weather.util.checkHS
import com.teldavan.weather.util.checkStateLa
import com.teldavan.weather.util.fahrenheitToCelsius
import com.teldavan.weather.util.getMax
import com.teldavan.weather.util.getMaxTimes
import com.teldavan.weather.util.getMin
import com.teldavan.weather.util.getOneWeekArray
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

class CarHomeFragment : Fragment() {
    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance and holds whatever the
         * most recently initialized page read from its arguments.
         */
        private var weatherData: WeatherDto? = null
        private const val ARG_WEATHER_DATA = "weather_data"
        private const val ARG_POSITION = "position"
        private const val ARG_OPEN = "open"
        /**
         * Passing the data through arguments lets the framework rebuild the fragment with the same
         * values; WeatherDto must be Serializable for putSerializable.
         */
        fun newInstance(data: WeatherDto,position:Int,isOpenC:Boolean) =
            CarHomeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_WEATHER_DATA, data)
                    putInt(ARG_POSITION, position)
                    putBoolean(ARG_OPEN, isOpenC)
                }
            }
    }
    /**
     * Built on first access, which happens only when SpUtils.getBoolean() is true; requireActivity
     * means the fragment must be attached by then.
     */
    private val tipsDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TipsDialog(requireActivity())
    }
    private lateinit var fBinding : CarMainLayoutBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated before initView because every step there writes into this binding; checkStatus
        // also reads it and relies on onCreateView having run first.
        fBinding = CarMainLayoutBinding.inflate(layoutInflater)
        initView()
        return fBinding.root
    }
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun initView(){
        if (SpUtils.getBoolean()) {
            tipsDialog.onShowLoadingDialog()
        }
        arguments?.let {
            // The safe cast gives null when the entry is missing or of another type. In that case
            // the whole block below is skipped and the views keep their layout defaults, though
            // CityConfig still receives the null.
            weatherData = it.getSerializable(ARG_WEATHER_DATA) as? WeatherDto
            CityConfig.setCity(weatherData)
            val open= it.getBoolean(ARG_OPEN)
            weatherData?.let { city->
                val airValue= Random.nextInt(10) + 40
                city.currentConditions?.let {
                    fBinding.homeAnima.setAnimation(IconUtils.getWeatherAnimationIcon(requireContext(), it.conditions))
                }
                fBinding.homeLocationPosition.text = String.format(getString(R.string.car_home_location), city.cityinfo?.latitude, city.cityinfo?.longitude)
                fBinding.homeSpLocationPosition.text = String.format(getString(R.string.car_home_location), city.cityinfo?.latitude, city.cityinfo?.longitude)
                fBinding.airValue.text = String.format(getString(R.string.air_quality_level),airValue.toString())
                fBinding.airView.setAqi(airValue)
                // The city icon shows only when the city is flagged current and its lastDate
                // equals getMaxTimes(). Otherwise the icon is hidden and the name falls back to
                // address when cityinfo or its city is null.
                if (city.isCurrent && getMaxTimes() == city.lastDate) {
                    fBinding.homeCity.text = city.cityinfo?.city
                    fBinding.homeCityIcon.visibility = View.VISIBLE
                }else{
                    fBinding.homeCityIcon.visibility = View.GONE
                    fBinding.homeCity.text = city.cityinfo?.city?:city.address
                }
                fBinding.homeTempStatus.text =checkStateLa(city.currentConditions?.icon?:"")
                // High and low come from the first day's hourly list via getMax and getMin. When
                // open is true, stored values are shown unchanged with °F; when false, they pass
                // through fahrenheitToCelsius and get ℃.
                fBinding.upTempTxt.text = if (open){
                    city.days?.get(0)?.hours.getMax()!!.toString() + "°F"
                }else {
                    "${city.days?.get(0)?.hours.getMax()!!.fahrenheitToCelsius()}" + "℃"
                }
                fBinding.downTempTxt.text = if (open){
                    "${city.days?.get(0)?.hours.getMin()!!}" + "°F"
                }else {
                    "${city.days?.get(0)?.hours.getMin()!!.fahrenheitToCelsius()}" + "℃"
                }
                // Uses the first day's own temp field rather than the hourly list.
                fBinding.homeDetail.text = if (open) {
                    "${city.days?.get(0)?.temp!!}" + "°F"
                } else {
                    "${city.days?.get(0)?.temp!!.fahrenheitToCelsius()}" + "℃"
                }
                // Both lists receive the same open flag, so their units match the header.
                fBinding.home24Recycler.adapter = Home24Adapter(data = city.days?.get(0)?.hours, isOpen = open)
                fBinding.home24Recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                fBinding.home7Recycler.adapter = Home7Adapter(getOneWeekArray(city.days), city.currentConditions?.icon?:"",open)
                fBinding.home7Recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // This listener and the two search rows below all launch SearchAc with type "car".
                fBinding.homeCity.setOnClickListener {
                    val intent=Intent(requireActivity(), SearchAc::class.java)
                    intent.putExtra("type", "car")
                    requireActivity().startActivity(intent)
                }
                fBinding.homeSetting.setOnClickListener { requireActivity().startActivity(Intent(requireActivity(), SetAc::class.java)) }
                fBinding.spHomeSetting.setOnClickListener { requireActivity().startActivity(Intent(requireActivity(), SetAc::class.java)) }
                fBinding.searchRl.setOnClickListener {
                    val intent=Intent(requireActivity(), SearchAc::class.java)
                    intent.putExtra("type", "car")
                    requireActivity().startActivity(intent)
                }
                fBinding.spSearchRl.setOnClickListener {
                    val intent=Intent(requireActivity(), SearchAc::class.java)
                    intent.putExtra("type", "car")
                    requireActivity().startActivity(intent)
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        checkStatus()
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkStatus()
    }
    @SuppressLint("SetTextI18n")
    private fun checkStatus(){
        // When checkHS() is true, the sp block and its location label are shown and the hp ones
        // hidden; otherwise the reverse, so exactly one of each pair is visible.
        if (checkHS()) {
            fBinding.spLand.visibility = View.VISIBLE
            fBinding.hpLand.visibility = View.GONE
            fBinding.homeLocationPosition.visibility = View.GONE
            fBinding.homeSpLocationPosition.visibility = View.VISIBLE
        } else {
            fBinding.spLand.visibility = View.GONE
            fBinding.hpLand.visibility = View.VISIBLE
            fBinding.homeLocationPosition.visibility = View.VISIBLE
            fBinding.homeSpLocationPosition.visibility = View.GONE
        }
    }
}
