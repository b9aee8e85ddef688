/*
 * A full-width loading dialog that cannot be cancelled, inflated from loading_layout on a
 * transparent style; callers show and hide it through guarded methods that do nothing if it is
 * already in the requested state.
 */
package com.teldavan.weather.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.teldavan.weather.R

class LoadingDialog(activity: Activity) :
    Dialog(activity, R.style.TransparentDialogStyle) {

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_layout)
        // The window attributes are changed after setContentView and written back, so the dialog
        // spans the screen width and its height follows the layout.
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        // Outside taps and Back are ignored, so it stays until code dismisses it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Checking isShowing makes repeated calls harmless.
     */
    fun onShowLoadingDialog() {
        if (!isShowing)
            show()
    }

    fun onDismissDialog() {
        if (isShowing)
            dismiss()
    }

}
