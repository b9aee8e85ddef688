// Stand-in for the EasyFloat library's overlay permission helper (the library is not served here):
// Android's own overlay permission and its settings screen.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * Opens the overlay permission screen; on return, tells whether the permission is now held.
     */
    fun requestPermission(activity: Activity, result: OnPermissionResult) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        (activity as ComponentActivity).activityResultRegistry
            .register("overlay_permission", ActivityResultContracts.StartActivityForResult()) {
                result.permissionResult(checkPermission(activity))
            }
            .launch(intent)
    }
}
