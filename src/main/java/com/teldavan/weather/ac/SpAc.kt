/*
 * Start-up screen that leads to MainAc by one of two paths, chosen by API level. Above 33, it
 * installs the system splash screen and, when the exit animation starts, checks the EasyFloat
 * overlay permission. It creates the float window and opens MainAc only once that permission is
 * granted. At 33 or below it shows its own layout and opens MainAc after a 2000 ms delay, with no
 * permission check.
 */
package com.teldavan.weather.ac

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.teldavan.weather.R
import com.teldavan.weather.app.EasyFloatManager
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpAc : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT > 33) {
            val splashScreen = installSplashScreen()
            splashScreen.setOnExitAnimationListener {
                // If the user refuses, only a toast is shown and this screen stays open.
                if (PermissionUtils.checkPermission(this)){
                    EasyFloatManager.getEasyFloat(this)
                    startActivity(Intent(this, MainAc::class.java))
                    finish()
                }else{
                    PermissionUtils.requestPermission(this,object :OnPermissionResult{
                        override fun permissionResult(isOpen: Boolean) {
                            if (isOpen) {
                                EasyFloatManager.getEasyFloat(this@SpAc)
                                startActivity(Intent(this@SpAc, MainAc::class.java))
                                finish()
                            }else{
                                Toast.makeText(this@SpAc.baseContext,getString(R.string.need_tips),Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }

            }
        } else {
            setTheme(R.style.Theme_PlayWeather)
            setContentView(R.layout.sp_layout)
            // lifecycleScope cancels the delayed start if this activity is destroyed within the
            // 2000 ms.
            lifecycleScope.launch {
                delay(2000)
                startActivity(Intent(this@SpAc, MainAc::class.java))
                finish()
            }
        }


    }

}
