/*
 * Binds a list of days into rows, each showing a weather icon, the weekday, and that day's low and
 * high temperatures. Each row is read from the constructor's data list by position, not from the
 * bound item, and getItemCount returns that list's size, so data alone decides what appears. A
 * saved boolean chooses whether temperatures stay in °F or are converted to °C, and tapping any
 * row runs the same callback.
 */
package com.teldavan.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.teldavan.weather.R
import com.teldavan.weather.bean.Day
import com.teldavan.weather.bean.WeatherDailyBean
import com.teldavan.weather.util.IconUtils
import com.teldavan.weather.util.SpUtils
import com.teldavan.weather.util.fahrenheitToCelsius
import com.teldavan.weather.util.getDayOfWeek

class EasyAdapter(
    val data: MutableList<Day?>,
    val main: String,
    var callback: () -> Unit
) : BaseQuickAdapter<WeatherDailyBean.DailyBean, QuickViewHolder>() {


    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: WeatherDailyBean.DailyBean?,

        ) {
        // Row 0 takes its icon from main instead of its own entry. For example, with three days,
        // rows 1 and 2 use data[1].icon and data[2].icon.
        if (position == 0) {
            holder.setImageResource(
                R.id.recycler_icon,
                IconUtils.getWeatherIcon(main, holder.itemView.context)
            )
        } else {
            holder.setImageResource(
                R.id.recycler_icon,
                IconUtils.getWeatherIcon(data[position]?.icon, holder.itemView.context)
            )
        }

        // The !! calls in this method throw on a null day, datetime, tempmin or tempmax, so every
        // entry in data must carry all three values.
        holder.setText(R.id.recycler_day, data[position]?.datetime!!.getDayOfWeek())

        holder.setText(
            R.id.recycler_min,
            if (SpUtils.getAnyBoolean("open")) "${data[position]?.tempmin!!}°F" else "${
                data[position]?.tempmin!!.fahrenheitToCelsius()
            }°C"
        )
        holder.setText(
            R.id.recycler_max,
            if (SpUtils.getAnyBoolean("open")) "${data[position]?.tempmax!!}°F" else "${
                data[position]?.tempmax!!.fahrenheitToCelsius()
            }°C"
        )


        holder.itemView.setOnClickListener {
            callback.invoke()
        }
    }

    override fun getItemCount(items: List<WeatherDailyBean.DailyBean>): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            LayoutInflater.from(context).inflate(R.layout.float_recyler_layout, null)
        )
    }


}
