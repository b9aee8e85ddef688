/*
 * Shows the saved cities' weather as pages of a ViewPager2 with a row of indicator dots, and keeps
 * CityConfig in step with the selected page. Every load goes through initData, which asks
 * AllModel.getCityAll for the list and then rebuilds the adapter, the page callback and the dots
 * on the UI thread. A load is started by message 1 on mHandler, by the AllModel LiveData
 * observers, or by tapping the no-network or no-content views. An empty result while the network
 * is up retries once a second through mHandler until time reaches MAXTIME, while a success or a
 * missing network cancels queued retries.
 */
package com.teldavan.weather.ac

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.teldavan.weather.R
import com.teldavan.weather.base.BaseAc
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.databinding.HomeLayoutBinding
import com.teldavan.weather.dialog.DialogUi
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.pager.CarHomeViewPager
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.GpsUtils
import com.teldavan.weather.util.PermissionUtil
import com.teldavan.weather.util.SpUtils
import com.teldavan.weather.util.checkNetConnect
import com.teldavan.weather.util.getLatestTimestamp
import com.teldavan.weather.util.setCarConfig
import com.teldavan.size.R as SizeR

/**
 * Des: 列表首页
 */
class CarHomeAc : BaseAc<HomeLayoutBinding>() {
    /**
     * Rebuilt on each non-empty load with that load's list and open flag.
     */
    private lateinit var adapter: CarHomeViewPager
    /**
     * Indicator views, one per page in page order; createDots replaces the list and the page
     * callback indexes it by page position.
     */
    var dots: MutableList<ImageView>? = null
    private var isUpdate = false
    /**
     * Shared by both retry views, so a tap on either one within CLICK_DELAY of the last accepted
     * tap is ignored.
     */
    private var lastClickTime: Long = 0
    /**
     * Milliseconds of retries already queued for the current run of empty results; compared with
     * MAXTIME and reset on success or give-up.
     */
    private var time: Long = 0
    /**
     * Set when initView queues the first load and cleared by a successful load.
     */
    private var isProcessing = false
    // The page callback of the current adapter; a reload replaces it.
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Turns message 1 into a call to initData with the stored open flag; the handler is bound to
     * the looper of the thread that constructs the activity.
     */
    private val mHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                runOnUiThread {
                    initData()
                }
            }
        }
    }
    /**
     * Retry budget in milliseconds: time goes 0, 1000, …, 6000 while retries are scheduled, so
     * seven delayed retries follow the first empty result, and an empty result at 7000 shows the
     * no-content view instead.
     */
    private var MAXTIME = 7000
    /**
     * Cities of the last non-empty load, in adapter order; cleared at the start of every load
     * result, so it is empty after an empty result.
     */
    var weatherArray: MutableList<WeatherDto> =
        ArrayList()
    /**
     * lastDate of each entry in weatherArray, in the same order; passed to getLatestTimestamp to
     * pick the page that opens first.
     */
    private var dateArray = mutableListOf<Long>()

    //连点间隔
    private val CLICK_DELAY = 1000

    /**
     * Built on first access only, under a lock.
     */
    val dialog: DialogUi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DialogUi(
            this@CarHomeAc
        )
    }

    override fun initLayout(): HomeLayoutBinding {
        return  HomeLayoutBinding.inflate(layoutInflater)
    }

    override fun onStop() {
        super.onStop()
        // When the activity is no longer visible, the pager jumps without animation back to the
        // position stored in CityConfig.
        runOnUiThread {
            mBinding.homePager.setCurrentItem(CityConfig.getCurrentPosition(),false)
        }
    }

    /**
     * isOpen is read from the "open" preference at call time, so handler retries and most
     * observers use the stored value, while liveDataUpdateFOrC passes its own.
     */
    private fun initData(isOpen: Boolean = SpUtils.getAnyBoolean("open")) {
        // All list and view changes run inside runOnUiThread, so they happen on the main thread
        // whichever thread delivers the result.
        AllModel.getCityAll {
            runOnUiThread {
                weatherArray.clear()
                dateArray.clear()
                if (it.isNotEmpty()) {
                    weatherArray.addAll(it)
                    for (w in weatherArray) {
                        dateArray.add(w.lastDate)
                    }
                    adapter = CarHomeViewPager(this, it, isOpen)
                    this.mBinding.homePager.adapter = adapter
                    // Unregistering the previous callback keeps one listener on the pager;
                    // otherwise each reload would add another that also writes CityConfig and the
                    // dots.
                    pageCallback?.let { this.mBinding.homePager.unregisterOnPageChangeCallback(it) }
                    pageCallback = object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // A position with no WeatherDto (the list emptied by a later reload)
                            // leaves CityConfig unchanged. The dots still follow the position.
                            if (position < weatherArray.size) {
                                CityConfig.setCity(weatherArray[position])
                                CityConfig.setCurrentPosition(position)
                            }
                            dots?.let { dotList ->
                                for (i in dotList.indices) {
                                    dotList[i].isSelected = i == position
                                }
                            }
                        }
                    }
                    this.mBinding.homePager.registerOnPageChangeCallback(pageCallback!!)
                    // Dots exist before the setCurrentItem calls below, so a page change they
                    // cause can mark the matching dot.
                    createDots(weatherArray.size, weatherArray)
                    this.mBinding.loading.root.visibility = View.GONE
                    // Opens on an isCurrent city whose lastDate equals getLatestTimestamp's
                    // result; if several match, the last one in the list wins. Example: if the
                    // result is 300 for dates [100, 300, 200] and the second entry is isCurrent,
                    // page 1 opens.
                    for (w in weatherArray) {
                        if (w.isCurrent && getLatestTimestamp(dateArray) == w.lastDate) {
                            this.mBinding.homePager.setCurrentItem(weatherArray.indexOf(w), false)
                            CityConfig.setCurrentPosition(weatherArray.indexOf(w))
                        }
                    }

                    // Runs after the current-city choice, so the haveData extra overrides it with
                    // the last page; the isFloat extra below overrides both.
                    if (intent.getBooleanExtra("haveData", false)) {
                        this.mBinding.homePager.setCurrentItem(
                            adapter.itemCount - 1,
                            false
                        )
                    }

                    // isFloat carries a city address; the page of the city with that address is
                    // opened.
                    val isFLoat = intent.getStringExtra("isFloat")
                    if (isFLoat != null && isFLoat != "") {
                        for (w in it) {
                            if (w.address == isFLoat) {
                                val isFloatIndex = it.indexOf(w)
                                this.mBinding.homePager.setCurrentItem(isFloatIndex, false)
                            }
                        }
                    }

                    this.mBinding.iconLl.visibility = View.VISIBLE
                    this.mBinding.noNet.visibility = View.GONE
                    this.mBinding.noContent.visibility = View.GONE
                    // A successful load ends the loading state, drops any queued retry and gives a
                    // later empty result the full budget again.
                    isProcessing = false
                    time = 0
                    mHandler.removeCallbacksAndMessages(null)
                } else {
                    // This noContent visibility is hidden again in both branches below unless the
                    // retry budget has run out.
                    this.mBinding.noContent.visibility = View.VISIBLE
                    if (!checkNetConnect(this@CarHomeAc)) {
                        //无网络
                        this.mBinding.loading.root.visibility = View.GONE
                        this.mBinding.noNet.visibility = View.VISIBLE
                        this.mBinding.noContent.visibility = View.GONE
                        this.mBinding.iconLl.visibility = View.GONE
                        // No network ends the retries; loading restarts only when the user taps
                        // noNet.
                        mHandler.removeCallbacksAndMessages(null)
                    } else {
                        //有网络
                        this.mBinding.noNet.visibility = View.GONE
                        this.mBinding.noContent.visibility = View.GONE
                        this.mBinding.iconLl.visibility = View.GONE
                        // Example: at time 3000 the next attempt is queued 1000 ms later and time
                        // becomes 4000; at 7000 the retries stop and time resets to 0.
                        if (time < MAXTIME) {
                            mHandler.sendEmptyMessageDelayed(1, 1000)
                            time += 1000
                        } else {
                            this.mBinding.loading.root.visibility = View.GONE
                            this.mBinding.noContent.visibility = View.VISIBLE
                            this.mBinding.iconLl.visibility = View.GONE
                            time = 0
                            mHandler.removeCallbacksAndMessages(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Location setup runs in the block passed to PermissionUtil.requestPermission, while the
     * observers and first load below are set up right away.
     */
    override fun initView(savedInstanceState: Bundle?) {
        PermissionUtil.requestPermission(
            this@CarHomeAc,
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            )
        ) {
            // Car system properties are written only once
            if (SpUtils.getAnyBoolean("carConfig")) {
                // A true "carConfig" flag means the values are still to be written; clearing it
                // afterwards skips this block on later launches.
                setCarConfig("persist.sf.weather.distance", "9600")
                setCarConfig("persist.sf.weather.time", "300000")
                SpUtils.setAnyBoolean("carConfig", false)
            }
            GpsUtils.registerListener(this, 60)
        }
        // Each observer clears the dots and their views first because createDots only appends to
        // iconLl.
        AllModel.liveDataUpdateFOrC.observe(this) {
            it?.let {
                dots?.let { d -> d.clear() }
                mBinding.iconLl.removeAllViews()
                initData(it)
                // Posting null consumes the value, so it is handled once and the null that follows
                // is skipped by the let block.
                AllModel.liveDataUpdateFOrC.postValue(null)
            }
        }
        AllModel.liveDataObserver.observe(this) {
            isUpdate = it.isUpdate
            if (it.isUpdate) {
                dots?.let { d -> d.clear() }
                mBinding.iconLl.removeAllViews()
                initData()
            }
        }
        AllModel.liveOtherDataObserver.observe(this){
            if (it.isUpdate) {
                dots?.let { d -> d.clear() }
                mBinding.iconLl.removeAllViews()
                initData()
            }
        }

        AllModel.deleteObservable.observe(this) {
            if (it!!) {
                dots?.let { d -> d.clear() }
                mBinding.iconLl.removeAllViews()
                initData()
                // Posting false resets the flag, so the observer skips until the next true.
                AllModel.deleteObservable.postValue(false)
            }
        }
        // The first load goes through mHandler rather than calling initData directly, with the
        // loading view shown until a result arrives.
        if (!isProcessing) {
            mBinding.loading.root.visibility = View.VISIBLE
            mHandler.sendEmptyMessage(1)
            isProcessing = true
        }
        // Both retry views queue message 1 again, at most once per CLICK_DELAY across both.
        mBinding.noNet.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > CLICK_DELAY) {
                lastClickTime = currentTime
                mBinding.loading.root.visibility = View.VISIBLE
                mHandler.sendEmptyMessage(1)
            }
        }
        mBinding.noContent.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > CLICK_DELAY) {
                lastClickTime = currentTime
                mBinding.loading.root.visibility = View.VISIBLE
                mHandler.sendEmptyMessage(1)
            }
        }
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity instead of returning to an earlier screen.
        finishAffinity()
    }

    //动态加载的适配器小圆点
    private fun createDots(count: Int, data: MutableList<WeatherDto>) {
        // Each dot is added to iconLl as it is built, and the full list is published to dots only
        // at the end.
        val local = mutableListOf<ImageView>()
        for (i in 0 until count) {
            // The dot of the opening page gets cru_icon as a fixed dp_5 square; every other dot
            // uses choose_shape at its own size; all get dp_4 side margins.
            val imageView = if (data[i].isCurrent && getLatestTimestamp(dateArray) == data[i].lastDate) {
                ImageView(this).apply {
                    setImageResource(R.drawable.cru_icon)
                    layoutParams = LinearLayout.LayoutParams(
                        resources.getDimension(SizeR.dimen.dp_5).toInt(),
                        resources.getDimension(SizeR.dimen.dp_5).toInt()
                    ).apply {
                        setMargins(
                            resources.getDimension(SizeR.dimen.dp_4).toInt(),
                            0,
                            resources.getDimension(SizeR.dimen.dp_4).toInt(),
                            0
                        )
                    }
                    mBinding.iconLl.addView(this)
                }
            } else {
                ImageView(this).apply {
                    setImageResource(R.drawable.choose_shape)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            resources.getDimension(SizeR.dimen.dp_4).toInt(),
                            0,
                            resources.getDimension(SizeR.dimen.dp_4).toInt(),
                            0
                        )
                    }
                    mBinding.iconLl.addView(this)
                }
            }
            local.add(imageView)
        }
        dots = local
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued retries so no initData runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
