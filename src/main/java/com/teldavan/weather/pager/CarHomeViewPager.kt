/*
 * Feeds the pager one CarHomeFragment per WeatherDto in items, passing each its position and the
 * shared unit flag, which defaults to true.
 */
package com.teldavan.weather.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldavan.weather.bean.WeatherDto

class CarHomeViewPager(context: FragmentActivity, var items: List<WeatherDto>, var isOpenC:Boolean = true) : FragmentStateAdapter(context) {
    override fun getItemCount(): Int = items.size
    override fun createFragment(position: Int): Fragment = CarHomeFragment.newInstance(items[position], position,isOpenC)
}
