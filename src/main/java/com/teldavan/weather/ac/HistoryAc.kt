package com.teldavan.weather.ac

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldavan.weather.adapter.HistoryAdapter
import com.teldavan.weather.base.BaseAc
import com.teldavan.weather.databinding.HistoryLayoutBinding
import com.teldavan.weather.model.AllModel

/**
 * The saved cities with their temperatures; a row swiped open can be deleted.
 */
class HistoryAc : BaseAc<HistoryLayoutBinding>(), DeleteCallBack {
    private val adapter = HistoryAdapter()

    override fun initLayout(): HistoryLayoutBinding {
        return HistoryLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.allBack.setOnClickListener { finish() }
        adapter.deleteCallBack = this
        mBinding.historyRecycler.layoutManager = LinearLayoutManager(this)
        mBinding.historyRecycler.adapter = adapter
        onComplete()
    }

    /**
     * Loads the list again, at start and after each delete.
     */
    override fun onComplete() {
        AllModel.getCityAll {
            runOnUiThread { adapter.addHistory(it.toMutableList()) }
        }
    }
}
