/*
 * Settings screen whose switches are selectable views kept in step with SpUtils boolean
 * preferences: each starts from the stored value, and each tap flips the selection and writes it
 * back. The open switch also reshapes the float window through EasyFloatManager and posts the new
 * state on AllModel.liveDataUpdateFOrC for observers. Other rows open HistoryAc with type car or
 * launch an external market app for updates.
 */
package com.teldavan.weather.ac

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.teldavan.weather.app.EasyFloatManager
import com.teldavan.weather.base.BaseAc
import com.teldavan.weather.databinding.SetLayoutBinding
import com.teldavan.weather.dialog.DialogUi
import com.teldavan.weather.dialog.SmallLoadingDialog
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.util.SpUtils
import com.teldavan.weather.util.checkNetConnect

class SetAc : BaseAc<SetLayoutBinding>() {
    private val loading: SmallLoadingDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        SmallLoadingDialog(this)
    }

    val dialog: DialogUi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        DialogUi(this)
    }

    override fun initLayout(): SetLayoutBinding {
        return SetLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            setFloat.setSelected(SpUtils.getAnyBoolean("float_open"))
            setWeatherList.setOnClickListener {
                    var intent = Intent(this@SetAc, HistoryAc::class.java)
                    intent.putExtra("type","car")
                    startActivity(intent)
            }
            openCF.setSelected(SpUtils.getAnyBoolean("open"))
            // The preference is written before the float window and the live data are told.
            // postValue can be called from any thread, and observers get the value on the main
            // thread.
            openCF.setOnClickListener {
                    openCF.setSelected(!openCF.isSelected)
                    SpUtils.setAnyBoolean("open", openCF.isSelected)
                    EasyFloatManager.updateFloatWindowLayout(false, false, openCF.isSelected)
                AllModel.liveDataUpdateFOrC.postValue(openCF.isSelected)

            }
            setFloat.setOnClickListener {
                    setFloat.setSelected(!setFloat.isSelected)
                    SpUtils.setAnyBoolean("float_open", setFloat.isSelected)
            }
            setVersion.setText("V1.15")
            setUpdate.setOnClickListener {
                // Offline, the tap does nothing and shows no message.
                if (checkNetConnect(this@SetAc)) {
                    startAppByPackageName(
                        "com.syu.market",
                        "com.syu.market.activity.MainMarket"
                    )
                }
            }

        }
        }

    /**
     * Starts an explicit activity by package and class name. If the app is not installed or
     * packageName is null, the thrown exception is caught and only printed, so the caller sees no
     * effect.
     */
    private fun startAppByPackageName(packageName: String?, className: String) {
        try {
            val intent = Intent()
            intent.setComponent(ComponentName(packageName!!, className))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
