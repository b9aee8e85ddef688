/*
 * Shows search results as a list. Each row reads its text from the constructor's data list at the
 * row's position. A tap on the row passes that entry's City and State to callBack. The WeatherDto
 * items held by the base adapter are not read, and the row count comes from data alone.
 */
package com.teldavan.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.teldavan.weather.R
import com.teldavan.weather.bean.SearchCityBean
import com.teldavan.weather.bean.WeatherDto

class SearchAdapter(val data: List<SearchCityBean>, var callBack: (String,String)-> Unit) : BaseQuickAdapter<WeatherDto, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WeatherDto?) {
        holder.getView<TextView>(R.id.search_list_city).text = data[position].State
        holder.getView<TextView>(R.id.search_list_area).text = data[position].City
        holder.getView<RelativeLayout>(R.id.search_rlt).apply {
            holder.itemView.setOnClickListener{
                // Arguments go City first, then State, in the order callBack's (String, String)
                // receives them.
                callBack(data[position].City,data[position].State)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.search_item, null)
        return QuickViewHolder(root)
    }

    override fun getItemCount(items: List<WeatherDto>): Int {
        return data.size
    }
}
