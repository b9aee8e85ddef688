/*
 * Main screen: shows one ViewPager2 page per weather entry from AllModel.getCityAll, with a row of
 * indicator dots below it. Loads run through initData, which is started by handler message 1 (the
 * first load, timed retries and taps on the no-network or no-content views) and by the two
 * AllModel LiveData observers for updates and deletes. Selecting a page writes the city and
 * position to CityConfig, and onResume reads that position back. An empty result with a network
 * connection retries once a second until MAXTIME; without a connection the no-network view is
 * shown. onResume also fetches version info and may show DialogUi.
 */
package com.teldavan.weather.ac

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.teldavan.weather.R
import com.teldavan.weather.base.BaseAc
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.databinding.HomeLayoutBinding
import com.teldavan.weather.dialog.DialogUi
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.pager.HomeViewPager
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.PLog
import com.teldavan.weather.util.checkNetConnect
import com.teldavan.weather.util.getTopActivityInfos
import androidx.viewpager2.widget.ViewPager2

class MainAc : BaseAc<HomeLayoutBinding>() {

    /**
     * Bound to the looper of the thread building the activity; message 1 runs initData with
     * isUpdate false.
     */
    private val mHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    runOnUiThread {
                        initData()
                    }
                }
            }
        }
    }

    /**
     * Blocks initView from starting a second initial load; set once a load starts and cleared
     * after a non-empty result.
     */
    private var isProcessing = false
    /**
     * Holds the last meta.isUpdate; inside initData the parameter of the same name shadows it.
     */
    private var isUpdate = false
    /**
     * Retry budget in milliseconds; time grows by 1000 per scheduled retry, so 7000 allows retries
     * at time 0 through 6000, seven in all.
     */
    private var MAXTIME = 7000
    private var time: Long = 0

    /**
     * Copy of the latest result; it is emptied first on every load, so an empty result leaves it
     * empty.
     */
    internal var weatherArray = ArrayList<WeatherDto>()

    /**
     * One dot per city, at the same index as its pager page; null until createDots first runs.
     */
    internal var dots: MutableList<ImageView>? = null

    override fun initLayout(): HomeLayoutBinding {
        return HomeLayoutBinding.inflate(layoutInflater)
    }

    private var adapter: HomeViewPager? = null
    // The page callback of the current adapter; a reload replaces it.
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Fetches the cities asynchronously, then does all view work on the UI thread: a non-empty
     * list rebuilds the pager, callback and dots, while an empty one either shows the no-network
     * view or schedules another attempt.
     */
    private fun initData(isUpdate: Boolean = false) {
        AllModel.getCityAll { info ->
            runOnUiThread {
                weatherArray.clear()
                if (info.isNotEmpty()) {
                    weatherArray.addAll(info)
                    adapter = HomeViewPager(this, info)
                    mBinding.homePager.adapter = adapter
                    // The old callback closes over the previous info list, so it must be removed
                    // or both callbacks would fire on each page change.
                    pageCallback?.let { mBinding.homePager.unregisterOnPageChangeCallback(it) }
                    pageCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // A position equal to the list size lies past the last city, so it
                            // leaves CityConfig unchanged.
                            if (position != weatherArray.size) {
                                CityConfig.setCity(info[position])
                                CityConfig.setCurrentPosition(position)
                            }
                            // Only the dot at the selected index is marked; for page 2 of 4, only
                            // the third dot is selected.
                            dots?.let {
                                for (i in 0 until it.size) {
                                    it.elementAt(i).isSelected = position == i
                                }
                            }
                        }
                    }
                    mBinding.homePager.registerOnPageChangeCallback(pageCallback!!)
                    // Every call in this class uses the default false, so dots are rebuilt on each
                    // non-empty load.
                    if (!isUpdate) {
                        createDots(weatherArray.size, weatherArray)
                    }
                    mBinding.loading.root.visibility = View.GONE
                    // haveData jumps straight to the last adapter page, with no animation.
                    if (intent.getBooleanExtra("haveData", false)) {
                        mBinding.homePager.setCurrentItem(adapter!!.itemCount - 1, false)
                    }
                    // isFloat holds an address; the page of the entry whose address matches
                    // becomes current.
                    val isFloat = intent.getStringExtra("isFloat")
                    if (isFloat != null && isFloat != "") {
                        info.forEach {
                            if (it.address == isFloat) {
                                val isFloatIndex: Int = info.indexOf(it)
                                mBinding.homePager.setCurrentItem(isFloatIndex, false)
                            }
                        }
                    }
                    mBinding.iconLl.visibility=View.VISIBLE
                    mBinding.noNet.visibility = View.GONE
                    mBinding.noContent.visibility = View.GONE
                    isProcessing = false
                    // A later empty result gets the full retry budget again.
                    time = 0
                    // Drops any queued retry so a successful load is not followed by another
                    // reload.
                    mHandler.removeCallbacksAndMessages(null)
                } else {
                    mBinding.noContent.visibility = View.VISIBLE
                    // Offline: retries stop here, and taps on the no-network view start them
                    // again.
                    if (!checkNetConnect(this)) {
                        mBinding.loading.root.visibility = View.GONE
                        mBinding.noNet.visibility = View.VISIBLE
                        mBinding.noContent.visibility = View.GONE
                        mBinding.iconLl.visibility = View.GONE
                        mHandler.removeCallbacksAndMessages(null)
                    } else {
                        mBinding.noNet.visibility = View.GONE
                        mBinding.noContent.visibility = View.GONE
                        mBinding.iconLl.visibility = View.GONE
                        // retry once a second until MAXTIME has passed
                        if (time < MAXTIME) {
                            mHandler.sendEmptyMessageDelayed(1, 1000)
                            time += 1000
                        } else {
                            // Budget spent: the no-content view stays, and time is reset so a tap
                            // starts a full new budget.
                            mBinding.loading.root.visibility = View.GONE
                            mBinding.noContent.visibility = View.VISIBLE
                            mBinding.iconLl.visibility = View.GONE
                            time = 0
                            mHandler.removeCallbacksAndMessages(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the page last saved by onPageSelected, then checks the app version when online.
     */
    override fun onResume() {
        super.onResume()
        runOnUiThread {
            mBinding.homePager.setCurrentItem(CityConfig.getCurrentPosition(), false)
        }
        if (checkNetConnect(this)) {
            AllModel.getVersion(this) { config ->
                if (config.isSuccess) {
                    // isSuccess was checked first, so getOrThrow returns the value here.
                    config.getOrThrow().let {
                        runOnUiThread {
                            dialog.url = it.downLink
                            // The dialog is shown only when this activity is the top one, not when
                            // another screen covers it.
                            getTopActivityInfos(this) { activityName ->
                                if (activityName == this@MainAc.javaClass.name) {
                                    dialog.onShowLoadingDialog()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Built on first use; SYNCHRONIZED lets concurrent first accesses share one instance.
     */
    val dialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DialogUi(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An update clears the dots and their views, then reloads.
        AllModel.liveDataObserver.observe(this) { meta ->
            isUpdate = meta.isUpdate
            if (meta.isUpdate) {
                // Dots are cleared before reloading so the list does not keep entries for removed
                // cities, and their views with them.
                dots?.clear()
                mBinding.iconLl.removeAllViews()
                initData()
                isProcessing = true
            }
        }
        // The flag is posted back to false after reloading, so one delete causes only one reload.
        AllModel.deleteObservable.observe(this) {
            if (it) {
                dots?.clear()
                mBinding.iconLl.removeAllViews()
                initData()
                AllModel.deleteObservable.postValue(false)
                isProcessing = true
            }
        }

        // The first load goes through the handler rather than a direct call, so it runs after
        // initView returns.
        if (!isProcessing) {
            PLog.d("isProcessing")
            mBinding.loading.root.visibility = View.VISIBLE
            mHandler.sendEmptyMessage(1)
            isProcessing = true
        }
        // Both retry views share lastClickTime, so a tap within CLICK_DELAY of the previous one on
        // either view is ignored; taps at 0 and 800 ms reload only once.
        mBinding.noNet.setOnClickListener {
            val now: Long = System.currentTimeMillis()
            if (now - lastClickTime > CLICK_DELAY) {
                lastClickTime = now
                mBinding.loading.root.visibility = View.VISIBLE
                mHandler.sendEmptyMessage(1)
            }
        }
        mBinding.noContent.setOnClickListener {
            val now: Long = System.currentTimeMillis()
            if (now - lastClickTime > CLICK_DELAY) {
                lastClickTime = now
                mBinding.loading.root.visibility = View.VISIBLE
                mHandler.sendEmptyMessage(1)
            }
        }
    }

    /**
     * Finishes this activity and those below it in the task instead of returning to an earlier
     * screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    /**
     * Minimum gap between handled retry taps, in milliseconds.
     */
    private val CLICK_DELAY = 1000
    private var lastClickTime: Long = 0

    /**
     * Adds each dot to iconLl as well as to the list, so callers must clear both before
     * rebuilding. The current-location entry gets cru_icon at a fixed dp_5 square, and the others
     * get choose_shape at wrap-content size, all with dp_4 side margins.
     */
    private fun createDots(count: Int, data: List<WeatherDto>) {
        dots = ArrayList(count)
        for (i in 0 until count) {
            val dot = if (data[i].isCurrent) {
                ImageView(this).apply {
                    setImageResource(R.drawable.cru_icon)
                    layoutParams = LinearLayout.LayoutParams(
                        resources.getDimension(com.teldavan.size.R.dimen.dp_5).toInt(),
                        resources.getDimension(com.teldavan.size.R.dimen.dp_5).toInt()
                    ).apply {
                        setMargins(
                            resources.getDimension(com.teldavan.size.R.dimen.dp_4).toInt(),
                            0,
                            resources.getDimension(com.teldavan.size.R.dimen.dp_4).toInt(),
                            0
                        )
                    }
                    mBinding.iconLl.addView(this)
                }
            } else {
                ImageView(this).apply {
                    setImageResource(R.drawable.choose_shape)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            resources.getDimension(com.teldavan.size.R.dimen.dp_4).toInt(),
                            0,
                            resources.getDimension(com.teldavan.size.R.dimen.dp_4).toInt(),
                            0
                        )
                    }
                    mBinding.iconLl.addView(this)
                }
            }
            dots?.add(dot)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes queued messages so no initData runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
