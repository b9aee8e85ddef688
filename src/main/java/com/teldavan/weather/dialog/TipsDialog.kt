/*
 * A tip dialog built with view binding: onCreate inflates TipDialogBinding, then initDialog sizes
 * the window and wires the OK button. The user can close it only through tipOk, whose handler
 * writes to SpUtils before dismissing, and callers open it with onShowLoadingDialog.
 */
package com.teldavan.weather.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.teldavan.weather.R
import com.teldavan.weather.databinding.TipDialogBinding
import com.teldavan.weather.util.SpUtils

class TipsDialog (activity: Activity) :
    Dialog(activity, R.style.TransparentDialogStyle) {


    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TipDialogBinding

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= TipDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after the binding is assigned, because initDialog sets the tipOk listener on
        // it.
        initDialog()
    }

    private fun initDialog(){
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        // With outside taps and Back blocked, the OK button is the only way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.tipOk.setOnClickListener {
            onDismissDialog()
        }
    }
    fun onShowLoadingDialog() {
        if (!isShowing)
            show()
    }

    /**
     * Being private, this runs only from the button, and the preference is written only when the
     * dialog was actually showing.
     */
    private fun onDismissDialog() {
        if (isShowing) {
            // Remember that the tip has been acknowledged
            SpUtils.setBoolean(false)
            dismiss()
        }
    }

}
