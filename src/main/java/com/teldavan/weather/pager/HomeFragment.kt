/*
 * Shows one city's weather page inside a pager. newInstance packs a WeatherDto and a position into
 * the arguments. onCreateView inflates the binding and calls initView, which reads the DTO back
 * and stores it both in the companion and in CityConfig. It then fills the header, a horizontal
 * 24-hour list and a vertical seven-day list. initView may also show the tips dialog and, when
 * CityConfig has ad entries, load a randomly chosen one into a rounded card that appears only once
 * Glide reports the image ready; onStart later posts a focus request to allBack.
 */
package com.teldavan.weather.pager

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.teldavan.weather.R
import com.teldavan.weather.ac.HistoryAc
import com.teldavan.weather.ac.SearchAc
import com.teldavan.weather.adapter.Home24Adapter
import com.teldavan.weather.adapter.Home7Adapter
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.databinding.ActivityMainBinding
import com.teldavan.weather.dialog.TipsDialog
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.IconUtils
import com.teldavan.weather.util.SpUtils
import com.teldavan.weather.util.fahrenheitToCelsius
import com.teldavan.weather.util.getOneWeekArray
import kotlin.random.Random

class HomeFragment : Fragment() {
    /**
     * Assigned in onCreateView before initView runs, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fBinding: ActivityMainBinding
    /**
     * Built on first access, which only happens in initView when SpUtils.getBoolean() is true;
     * requireActivity() means that access must happen while the fragment is attached.
     */
    private val tipsDialog: TipsDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TipsDialog(requireActivity())
    }

    companion object {
        private const val ARG_WEATHER_DATA = "weather_data"
        private const val ARG_POSITION = "position"
        /**
         * Lives in the companion, so one value is shared by every HomeFragment instance and each
         * initView overwrites it with its own argument.
         */
        private var weatherData: WeatherDto? = null

        /**
         * Data travels through arguments so the framework can recreate the fragment with the same
         * bundle; putSerializable requires WeatherDto to be Serializable.
         */
        fun newInstance(data: WeatherDto, position: Int): HomeFragment {
            val fragment = HomeFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_WEATHER_DATA, data)
                putInt(ARG_POSITION, position)
            }
            return fragment
        }

        // 家点 back
        private fun allBackFocusChange(binding: ActivityMainBinding, focus: Boolean) {
            binding.apply {
                // 背景 获得焦点就显色 失去焦点就消失
                if (focus) {
                    allBack.setBackgroundResource(R.drawable.sel_shape)
                } else {
                    allBack.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        // 城市列表图标 back
        private fun homeListFocusChange(binding: ActivityMainBinding, focus: Boolean) {
            binding.apply {
                // 背景 获得焦点就显色 失去焦点就消失
                if (focus) {
                    homeList.setBackgroundResource(R.drawable.sel_shape)
                } else {
                    homeList.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        // 城市名字 back
        private fun homeCityFocusChange(binding: ActivityMainBinding, focus: Boolean) {
            binding.apply {
                // 背景 获得焦点就显色 失去焦点就消失
                if (focus) {
                    homeCity.setBackgroundResource(R.drawable.sel_shape)
                } else {
                    homeCity.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        // 退出app
        private fun finishAffinityClick(fragment: HomeFragment, view: View) {
            fragment.requireActivity().finishAffinity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView runs here, during view creation, so adapters and click listeners are attached
        // before the view is returned.
        fBinding = ActivityMainBinding.inflate(layoutInflater)
        initView()
        return fBinding.root
    }

    private fun initView() {
        // When this returns true, the lazy tipsDialog is created at this point and shown.
        if (SpUtils.getBoolean()) {
            tipsDialog.onShowLoadingDialog()
        }

        fBinding.allBack.visibility = View.GONE
        // 插入广告
        if (CityConfig.getAdConfig().isNotEmpty()) {
            // One index is picked per view creation, and the same index serves both the image and
            // the click target. For example, with 3 entries it is 0, 1 or 2.
            val adIndex = Random.nextInt(CityConfig.getAdConfig().size)
            fBinding.also {
                // RoundedCorners takes a radius in pixels, here 25.
                Glide.with(requireContext()).load(
                    Uri.parse(CityConfig.getAdConfig()[adIndex].imgUrl)
                ).apply(RequestOptions.bitmapTransform(RoundedCorners(25))).listener(object :
                    RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide, and adsCard visibility
                        // is not touched on this path.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The card is revealed only after an image has actually loaded; returning
                        // false lets Glide set it on the view.
                        requireActivity().runOnUiThread {
                            // Hopping to the UI thread keeps the visibility change on the main
                            // thread whatever thread the callback arrives on.
                            fBinding.adsCard.visibility = View.VISIBLE
                        }
                        return false
                    }

                }).into(it.adsImg)
            }
            // On click, CityConfig.getAdConfig() is read again and redirectUrl is opened with a
            // generic ACTION_VIEW intent.
            fBinding.adsImg.setOnClickListener {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(CityConfig.getAdConfig()[adIndex].redirectUrl)
                startActivity(intent)
            }
        } else {
            fBinding.adsCard.visibility = View.GONE
        }
        Log.d("debugTest", "initView: ")
        // With no arguments, none of the weather views are filled and no header click listeners
        // are set.
        arguments?.let { bundle ->
            weatherData = bundle.getSerializable(ARG_WEATHER_DATA) as WeatherDto?
            CityConfig.setCity(weatherData)
            weatherData?.let { weather ->
                // 更新UI
                val randomAir = Random.nextInt(10) + 40
                weather.currentConditions?.let {
                    fBinding.homeAnima.setAnimation(
                        IconUtils.getWeatherAnimationIcon(
                            requireContext(), it.conditions
                        )
                    )
                }
                fBinding.homeLal.text = "${weather.latitude}  ${weather.longitude}"
                fBinding.homeLal.visibility = View.VISIBLE
                // The number is passed to format as a string.
                fBinding.airValue.text = getString(R.string.air_quality_level).format(randomAir.toString())
                fBinding.airView.setAqi(randomAir)
                // Falls back to address when cityinfo or its city is null.
                fBinding.homeCity.text = weather.cityinfo?.city ?: weather.address
                Log.d("debugTest", "initView: $weather ℃")
                // The template joins the condition text and temp passed through
                // fahrenheitToCelsius, then appends ℃.
                fBinding.homeDetail.text = "${weather.currentConditions?.conditions} ${
                    weather.currentConditions?.temp?.fahrenheitToCelsius()
                }℃"
                // 更新24小时数据
                fBinding.home24Recycler.adapter = Home24Adapter(weather.days?.get(0)?.hours)
                fBinding.home24Recycler.layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                // The seven-day rows are derived from the whole days list by getOneWeekArray.
                val oneWeekArray = getOneWeekArray(weather.days)
                // 更新七日数据
                fBinding.home7Recycler.adapter =
                    Home7Adapter(oneWeekArray, weather.currentConditions?.conditions ?: "")
                fBinding.home7Recycler.layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                fBinding.also {
                    // homeCity, homeLal, homeDetail and homeAnima open SearchAc, while homeList
                    // opens HistoryAc; every one of them sends type photo.
                    it.homeCity.setOnClickListener {
                        val intent = Intent(requireActivity(), SearchAc::class.java)
                        intent.putExtra("type", "photo")
                        requireActivity().startActivity(intent)
                    }

                    it.homeLal.setOnClickListener {
                        val intent = Intent(requireActivity(), SearchAc::class.java)
                        intent.putExtra("type", "photo")
                        requireActivity().startActivity(intent)
                    }
                    it.homeList.setOnClickListener {
                        val intent = Intent(requireActivity(), HistoryAc::class.java)
                        intent.putExtra("type", "photo")
                        requireActivity().startActivity(intent)
                    }
                    it.homeDetail.setOnClickListener {
                        val intent = Intent(requireActivity(), SearchAc::class.java)
                        intent.putExtra("type", "photo")
                        requireActivity().startActivity(intent)
                    }
                    it.homeAnima.setOnClickListener {
                        val intent = Intent(requireActivity(), SearchAc::class.java)
                        intent.putExtra("type", "photo")
                        requireActivity().startActivity(intent)
                    }
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // post defers requestFocus until the view hierarchy has been laid out, after the current
        // message finishes.
        fBinding.allBack.post {
            fBinding.allBack.requestFocus()
        }
    }

}
