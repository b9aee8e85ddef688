/*
 * Wraps a PermissionX request so the caller passes an activity, permission names and a callback
 * that runs only when every requested permission is granted. Denied permissions get a reason
 * dialog, and permanently denied ones a dialog pointing to system settings, both built from the
 * same three string resources.
 */
package com.teldavan.weather.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.teldavan.weather.R
import com.permissionx.guolindev.PermissionX

object PermissionUtil {
    /**
     * @param ac Activity
     * @param per 权限列表
     * @param callback 全部权限授予后回调
     */
    fun requestPermission(
        ac: Activity,
        per: List<String>,
        callback: () -> Unit
    ) {
        // The cast throws ClassCastException if the activity is not a FragmentActivity.
        PermissionX.init(ac as FragmentActivity)
            .permissions(per)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    ac.getString(R.string.permission_content),
                    ac.getString(R.string.permission_sure),
                    ac.getString(R.string.permission_cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    ac.getString(R.string.permission_content),
                    ac.getString(R.string.permission_sure),
                    ac.getString(R.string.permission_cancel)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // On any denial nothing happens; the callback is never invoked.
                    callback()
                }
            }
    }
}
