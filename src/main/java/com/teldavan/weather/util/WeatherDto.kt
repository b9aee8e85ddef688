/*
 * Carries a temperature and condition string pair between Android components as a Parcelable. The
 * parcel constructor reads the strings in the order writeToParcel writes them, and CREATOR
 * rebuilds instances through it.
 */
package com.teldavan.weather.util

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class WeatherDto(
    val temperature:String,
    val condition:String
):Parcelable{
    /**
     * A null string in the parcel becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(temperature)
        parcel.writeString(condition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeatherDto> {
        override fun createFromParcel(parcel: Parcel): WeatherDto {
            return WeatherDto(parcel)
        }

        override fun newArray(size: Int): Array<WeatherDto?> {
            return arrayOfNulls(size)
        }
    }
}
