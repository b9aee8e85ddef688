/*
 * Gives activities a shared start-up. onCreate builds the view binding from initLayout, sets its
 * root as the content view, then calls initView, so subclasses can use mBinding inside initView.
 */
package com.teldavan.weather.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseAc<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB
    lateinit var mViewModel: ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = initLayout()
        setContentView(mBinding.root)
        initView(savedInstanceState)
    }

    /**
     * 设置 ViewModel 用于 MVVM 结构
     */
    fun setViewModel(viewModel: Class<out ViewModel>) {
        // This must run before mViewModel is read, and the provider scopes the instance to this
        // activity.
        mViewModel = ViewModelProvider(this)[viewModel]
    }

    abstract fun initLayout(): VB

    abstract fun initView(savedInstanceState: Bundle? = null)
}
