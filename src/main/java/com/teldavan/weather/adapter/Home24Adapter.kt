/*
 * Binds hourly forecast entries into rows showing time, icon and temperature. Each row is read
 * from the constructor's data list by position, and that list also sets the row count. isOpen,
 * true by default, keeps the temperature in °F; false converts it to ℃. Each row's background also
 * changes as the row gains or loses focus.
 */
package com.teldavan.weather.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.teldavan.weather.R
import com.teldavan.weather.bean.Hour
import com.teldavan.weather.util.IconUtils
import com.teldavan.weather.util.fahrenheitToCelsius
import com.teldavan.weather.util.timeConvert

class Home24Adapter(val data: List<Hour?>?, val isOpen: Boolean = true) :
    BaseQuickAdapter<Hour, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Hour?) {
        holder.setText(R.id.widget_tv_date, data?.get(position)?.datetime!!.timeConvert().toString())
        holder.setImageResource(
            R.id.widget_iv_icon,
            IconUtils.getWeatherIcon(data?.get(position)?.icon)
        )
        val view = holder.getView<FrameLayout>(R.id.widget_ll_item)
        // While the row is focused it shows sel_shape, and when focus leaves the background is
        // cleared to transparent, so only the focused row stands out.
        view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.setBackgroundResource(R.drawable.sel_shape)
            } else {
                view.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        holder.setText(
            R.id.widget_tv_temp,
            if (isOpen) "${data?.get(position)?.temp!!}°F" else "${data?.get(position)?.temp!!.fahrenheitToCelsius()}℃"
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.widget_item, null))
    }


    override fun getItemCount(items: List<Hour>): Int {
        // A null data list throws here. A null entry, datetime or temp throws during bind.
        return data?.size!!
    }
}
