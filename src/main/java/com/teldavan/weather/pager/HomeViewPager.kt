/*
 * Feeds ViewPager2 one HomeFragment per WeatherDto, with page i built from items[i];
 * FragmentStateAdapter keeps and restores the created fragments itself.
 */
package com.teldavan.weather.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldavan.weather.bean.WeatherDto

class HomeViewPager(context: FragmentActivity, var items: List<WeatherDto>) : FragmentStateAdapter(context) {

    override fun getItemCount(): Int = items.size
    override fun createFragment(position: Int): Fragment {
        return HomeFragment.newInstance(items[position],position)
    }
    fun flushFragments(position: Int){
    }
}
