/*
 * Shows saved city weather entries as swipeable rows, each with the city name, the current
 * temperature, and the first day's hourly high and low, all in ℃. Rows come from the private
 * historyArray, which addHistory replaces as a whole; the bound item is never read. The delete
 * button asks AllModel to remove the city by address and then notifies deleteCallBack. The adapter
 * never drops the row itself, so the list only changes when addHistory is called again.
 */
package com.teldavan.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.teldavan.weather.R
import com.teldavan.weather.ac.DeleteCallBack
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.swipe.widget.SwipeLayout
import com.teldavan.weather.util.fahrenheitToCelsius
import com.teldavan.weather.util.getMax
import com.teldavan.weather.util.getMin

class HistoryAdapter() : BaseQuickAdapter<WeatherDto, QuickViewHolder>() {
    private val historyArray = mutableListOf<WeatherDto>()

    /**
     * Told when a delete has finished.
     */
    var deleteCallBack: DeleteCallBack? = null


    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: WeatherDto?
    ) {
        // The current temperature below uses safe calls, so a missing temp reaches toString as
        // null and is shown as "null℃".
        holder.setText(R.id.history_city, historyArray[position].cityinfo?.city)
        // Always shown in ℃.
        holder.setText(
            R.id.history_temp,
            historyArray[position].currentConditions?.temp?.fahrenheitToCelsius().toString() + '℃'
        )
        // High and low come from getMax and getMin over days[0].hours, and a null result throws at
        // !!. An entry with no days also throws at get(0), so each entry needs at least one day
        // with hours.
        holder.setText(
            R.id.history_up_temp_txt,
            historyArray[position].days?.get(0)?.hours.getMax()!!.fahrenheitToCelsius()
                .toString() + '℃'
        )
        holder.setText(
            R.id.history_down_temp_txt,
            historyArray[position].days?.get(0)?.hours.getMin()!!.fahrenheitToCelsius()
                .toString() + '℃'
        )
        // Swiping a row open reveals its delete button.
        holder.getView<SwipeLayout>(R.id.swipe_wp).setJumpClickST(object : SwipeLayout.SwipeCallbackST {
            // Both swipe callbacks are empty, so opening or closing a row triggers nothing in this
            // adapter.
            override fun onClose() {}
            override fun onOpen() {}
        })
        // The listener keeps the position from bind time and passes it to deleteHistory.
        holder.getView<Button>(R.id.history_delete).setOnClickListener { deleteHistory(position) }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.swipe_layout, parent, false)
        return QuickViewHolder(view)
    }

    override fun getItemCount(items: List<WeatherDto>): Int {
        return historyArray.size
    }

    fun addHistory(list: MutableList<WeatherDto>) {
        this.historyArray.clear()
        this.historyArray.addAll(list)
        // The whole list may differ, so every row is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Deletes the city of this row from the store.
     */
    fun deleteHistory(position: Int) {
        // An entry with no address is skipped, and deleteCallBack is not told. Otherwise
        // onComplete runs whenever deleteCity invokes the lambda.
        historyArray[position].address?.let { address ->
            AllModel.deleteCity(address) { deleteCallBack?.onComplete() }
        }
    }

}
