/*
 * Binds a week of daily forecasts into rows, each with a label, icon, low and high text, and a
 * TemperatureChart. Rows are read from the constructor's list by position, and that list's size
 * sets the row count. Row 0 is labelled with the time_today string and takes its icon from main.
 * Later rows show their weekday and their own icon. The low and high text come from each day's
 * hourly values, while the chart takes the day's tempmin and tempmax.
 */
package com.teldavan.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.teldavan.weather.R
import com.teldavan.weather.bean.Day
import com.teldavan.weather.util.IconUtils
import com.teldavan.weather.util.fahrenheitToCelsius
import com.teldavan.weather.util.getDayOfWeek
import com.teldavan.weather.util.getMax
import com.teldavan.weather.util.getMin
import com.teldavan.weather.view.TemperatureChart

class Home7Adapter(
    val data: MutableList<Day?>?,
    val main: String,
    val isOpen: Boolean = true
) :
    BaseQuickAdapter<Day, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: Day?
    ) {

        if (position == 0) {
            holder.setText(R.id.week_tv_date, context.getString(R.string.time_today))
            holder.setImageResource(R.id.week_iv_icon, IconUtils.getWeatherIcon(main))
        } else {
            holder.setText(R.id.week_tv_date, data?.get(position)?.datetime!!.getDayOfWeek())
            holder.setImageResource(
                R.id.week_iv_icon,
                IconUtils.getWeatherIcon(data?.get(position)?.icon)
            )
        }
        // isOpen true keeps °F; false converts the value. A null hours list throws at !!, and a
        // null converted minimum shows as "null℃".
        holder.setText(
            R.id.week_tv_temp,
            if (!isOpen) "${data?.get(position)?.hours!!.getMin()?.fahrenheitToCelsius()}℃" else "${data?.get(position)?.hours!!.getMin()}°F"
        )
        holder.setText(
            R.id.week_tv_high_temp,
            if (!isOpen) "${data?.get(position)?.hours!!.getMax()?.fahrenheitToCelsius()}℃" else "${data?.get(position)?.hours!!.getMax()}°F"
        )
        // The chart gets tempmin as its first and third arguments and tempmax as its second,
        // fourth and fifth, each cut to Int. Missing values fall back to -20, 40, and 20 for the
        // last. For example, tempmin 51.8 and tempmax 72.4 pass 51, 72, 51, 72, 72.
        val chart = holder.getView<TemperatureChart>(R.id.temp_chart)

        // 添加温度数据
        chart.setValue(
            data?.get(position)?.tempmin?.toInt() ?: -20,
            data?.get(position)?.tempmax?.toInt() ?: 40,
            data?.get(position)?.tempmin?.toInt() ?: -20,
            data?.get(position)?.tempmax?.toInt() ?: 40,
            data?.get(position)?.tempmax?.toInt() ?: 20,
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.week_item, null))
    }

    override fun getItemCount(items: List<Day>): Int {
        // A null data list throws here instead of returning zero rows.
        return data?.size!!
    }
}
