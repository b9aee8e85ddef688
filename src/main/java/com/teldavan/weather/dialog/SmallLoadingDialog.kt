/*
 * A compact loading dialog with the same setup as the full one, except that both window dimensions
 * wrap the small_loading_layout content; it is centred and the user cannot cancel it.
 */
package com.teldavan.weather.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.teldavan.weather.R

class SmallLoadingDialog(var activity: Activity) :
    Dialog(activity, R.style.TransparentDialogStyle) {

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.small_loading_layout)
        // Wrapping width and height keeps the window only as large as its layout.
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        // Outside taps and Back are ignored; the dialog stays until onDismissDialog or dismiss
        // runs.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun onShowLoadingDialog() {
        if (!isShowing)
            show()
    }

    /**
     * Skips dismiss when the dialog is not shown.
     */
    fun onDismissDialog() {
        if (isShowing)
            dismiss()
    }

}
