/*
 * Starting screen that checks the floating-window permission through EasyFloat's PermissionUtils
 * before opening CarHomeAc. If the permission is already held, or the request grants it, it starts
 * the floating view through EasyFloatManager, opens CarHomeAc and finishes itself so Back does not
 * return here. If the request is refused, it shows the need_tips toast and stays on this screen.
 */
package com.teldavan.weather.ac

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreenViewProvider
import com.teldavan.weather.R
import com.teldavan.weather.app.EasyFloatManager
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils

/**
 * Des: 开屏检权
 */
class CarSpAc : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so sp_layout inflates with it.
        setTheme(R.style.Theme_PlayWeather)
        setContentView(R.layout.sp_layout)

        if (PermissionUtils.checkPermission(this)) {
            //开启自定义View悬浮窗
            EasyFloatManager.getEasyFloat(this)
            startActivity(Intent(this@CarSpAc, CarHomeAc::class.java))
            finish()
        } else {
            //直接跳转开启悬浮窗权限
            PermissionUtils.requestPermission(this, object : OnPermissionResult {
                // Receives the outcome of the permission request; only a granted result starts the
                // floating view and opens CarHomeAc.
                override fun permissionResult(isOpen: Boolean) {
                    if (isOpen) {
                        //开启自定义View悬浮窗
                        EasyFloatManager.getEasyFloat(this@CarSpAc)
                        startActivity(Intent(this@CarSpAc, CarHomeAc::class.java))
                        finish()

                    } else {
                        // After a refusal this activity stays open and this method makes no
                        // further request.
                        Toast.makeText(
                            this@CarSpAc.baseContext,
                            getString(R.string.need_tips),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
            })
        }
    }

    /**
     * Runs the same permission check and launch as onCreate; its splash view argument is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSplashExit(splashScreenView: SplashScreenViewProvider) {

       //权限检查
        if (PermissionUtils.checkPermission(this)) {
            //开启自定义View悬浮窗
            EasyFloatManager.getEasyFloat(this)
            startActivity(Intent(this@CarSpAc, CarHomeAc::class.java))
            finish()
        } else {
            //直接跳转开启悬浮窗权限
            PermissionUtils.requestPermission(this, object : OnPermissionResult {
                override fun permissionResult(isOpen: Boolean) {
                    if (isOpen) {
                        //开启自定义View悬浮窗
                        EasyFloatManager.getEasyFloat(this@CarSpAc)
                        startActivity(Intent(this@CarSpAc, CarHomeAc::class.java))
                        finish()
                    } else {
                        Toast.makeText(
                            this@CarSpAc.baseContext,
                            getString(R.string.need_tips),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
            })
        }
    }
}
