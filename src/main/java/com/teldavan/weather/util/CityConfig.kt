/*
 * Keeps app-wide weather state in a singleton and converts a CityInfo's province, city and area
 * names between the Chinese and English region tables bundled as assets. translateData looks each
 * name up in one language's JSON files to collect region codes into three shared lists. It then
 * looks those codes up in the other language's files and writes the matching names back into the
 * same CityInfo. Two one-shot flags gate the two directions, and every call ends by stamping the
 * result with the device's current language. jsonToString supplies the raw text for each asset
 * read.
 */
package com.teldavan.weather.util

import android.util.Log
import com.teldavan.weather.app.App
import com.teldavan.weather.bean.AdBean
import com.teldavan.weather.bean.AreasBean
import com.teldavan.weather.bean.CityBean
import com.teldavan.weather.bean.CityInfo
import com.teldavan.weather.bean.ProvincesBean
import com.teldavan.weather.bean.WeatherDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object CityConfig {


    /**
     * Plain in-memory values shared by every caller of the object; they are lost when the process
     * ends and nothing here persists them.
     */
    private var city: WeatherDto?=null
    private var isLocal=false

    private var currentPosition=0
    private var adConfig: List<AdBean> = arrayListOf()

    /* 用于切换语言 */
    private var provincesArray:MutableList<String> = mutableListOf("")
    /**
     * These lists receive the region codes collected by translateData, and the getters hand out
     * the live list, so holders of a returned list see it emptied and refilled on each call.
     */
    private var cityArray:MutableList<String> = mutableListOf("")
    private var areasArray:MutableList<String> = mutableListOf("")
    /**
     * Once translateData has run a direction, it sets the matching flag false. That direction is
     * then skipped until setZhOpen(true) or setEnOpen(true) is called.
     */
    private var isZhOpen = true
    private var isEnOpen = true



    fun getCity(): WeatherDto? {
        return city
    }

    fun setCity(city: WeatherDto?) {
        this.city = city
    }

    fun isLocal(): Boolean {
        return isLocal
    }

    fun setLocal(local: Boolean) {
        isLocal = local
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    fun getAdConfig(): List<AdBean> {
        return adConfig
    }

    fun setAdConfig(adConfig: List<AdBean>) {
        this.adConfig = adConfig
    }

   /**
    * Takes the language code, for example "zh" or "en", of the first locale in the app resources'
    * configuration; translateData writes this onto every CityInfo it returns.
    */
   fun getSystemLanguage(): String {
       return App.appContext.resources.configuration.locales[0].language
   }



    /**
     * Reads the stream line by line to its end and joins the lines without their terminators,
     * decoding with the platform default charset; use closes the reader and with it the stream,
     * even when reading throws.
     */
    @Throws(IOException::class)
    fun jsonToString(input: InputStream): String {
        val builder = StringBuilder()
        BufferedReader(InputStreamReader(input)).use { reader ->
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
            }
        }
        return builder.toString()
    }


    fun getProvincesArray(): List<String> {
        return provincesArray
    }

    fun setProvincesArray(provincesArray: MutableList<String>) {
        this.provincesArray = provincesArray
    }


    fun getCityArray(): List<String> {
        return cityArray
    }

    fun setCityArray(cityArray: MutableList<String>) {
        this.cityArray = cityArray
    }


    fun getAreasArray(): List<String> {
        return areasArray
    }

    fun setAreasArray(areasArray: MutableList<String>) {
        this.areasArray = areasArray
    }


    fun isZhOpen(): Boolean {
        return isZhOpen
    }

    fun setZhOpen(open: Boolean) {
        isZhOpen = open
    }

    fun isEnOpen(): Boolean {
        return isEnOpen
    }

    fun setEnOpen(open: Boolean) {
        isEnOpen = open
    }


    /**
     * Mutates and returns the same CityInfo instance. IOException comes from an asset that can't
     * be opened or read, and Gson parse errors are not caught either.
     */
    @Throws(IOException::class)
    fun translateData(cityInfo: CityInfo): CityInfo {

        // Cleared on every call, even when neither branch runs, so afterwards the lists hold only
        // this call's codes and are empty after a skipped call.
        provincesArray.clear()
        cityArray.clear()
        areasArray.clear()

        // With language "zh", names are matched against the en/ tables and replaced by the cn/
        // names that share their codes; the "en" branch below does the reverse.
        if (cityInfo.language == "zh"&&isZhOpen){
            // Cleared before any asset is read, so a failure partway through still blocks this
            // direction.
            isZhOpen = false

            Log.d("pppppp","translateData: en $cityInfo")

            //  翻译英文
            //  获取省份
            var inputStreamProvinces = App.appContext.assets.open("en/provinces.json")
            var json = jsonToString(inputStreamProvinces)
            val provinceList: List<ProvincesBean> =
                Gson().fromJson(json, object : TypeToken<List<ProvincesBean>>(){}.type)
            for (i in provinceList){
                // Provinces need an exact name match, unlike cities and areas below.
                if (i.name == cityInfo.province) provincesArray.add(i.code)

            }

            // 获取市
            var inputStreamCities = App.appContext.assets.open("en/cities.json")
            var json2 = jsonToString(inputStreamCities)
            val citiesList: List<CityBean> = Gson().fromJson(json2, object : TypeToken<List<CityBean>>(){}.type)
            for (i in citiesList){
                // Substring match, so several entries can match: if the city text is part of the
                // names of entries with codes A and B, both codes are kept. An empty city name
                // matches every entry.
                if (i.name.contains(cityInfo.city)) cityArray.add(i.code)
            }

            // 获取区
            var inputStreamAreas = App.appContext.assets.open("en/areas.json")
            var json3 = jsonToString(inputStreamAreas)
            val areasList: List<AreasBean> = Gson().fromJson(json3,object :TypeToken<List<AreasBean>>(){}.type)
            for (i in areasList){
                if (i.name.contains(cityInfo.name)) areasArray.add(i.code)
            }


            //  翻译中文

            // 获取省份
            var inputStreamProvinces2 = App.appContext.assets.open("cn/provinces.json")
            var json4 = jsonToString(inputStreamProvinces2)
            val provinceList2: List<ProvincesBean> =
                Gson().fromJson(json4, object : TypeToken<List<ProvincesBean>>(){}.type)
            // Each matching entry overwrites the field in file order, so the last match wins: with
            // codes A and B kept, the city becomes the name of whichever of A or B appears later
            // in the file. With no collected code, the field keeps its old value.
            for (i in provinceList2){
                for (provinces in provincesArray){
                    if (i.code == provinces) cityInfo.province = i.name
                }

            }

            // 获取市
            var inputStreamCities2 = App.appContext.assets.open("cn/cities.json")
            var json5 = jsonToString(inputStreamCities2)
            val citiesList2: List<CityBean> = Gson().fromJson(json5, object : TypeToken<List<CityBean>>(){}.type)
            for (i in citiesList2){
                for (city in cityArray){
                    if (i.code == city) cityInfo.city = i.name
                }
            }

            // 获取区
            var inputStreamAreas2 = App.appContext.assets.open("cn/areas.json")
            var json6 = jsonToString(inputStreamAreas2)
            val areasList2: List<AreasBean> = Gson().fromJson(json6,object :TypeToken<List<AreasBean>>(){}.type)
            for (i in areasList2){
                for (areas in areasArray){
                    if (i.code == areas) cityInfo.name = i.name
                }
            }

            Log.d("pppppp","translateData result: en $cityInfo")
        }else if (cityInfo.language == "en"&&isEnOpen){
            // Same steps as the zh branch with the asset folders swapped: names are matched in cn/
            // and replaced from en/.
            isEnOpen = false

            Log.d("pppppp","translateData: zh $cityInfo")

            //  翻译中文
            //  获取省份
            var inputStreamProvinces = App.appContext.assets.open("cn/provinces.json")
            var json = jsonToString(inputStreamProvinces)
            val provinceList: List<ProvincesBean> =
                Gson().fromJson(json, object : TypeToken<List<ProvincesBean>>(){}.type)
            for (i in provinceList){
                if (i.name == cityInfo.province) provincesArray.add(i.code)

            }

            // 获取市
            var inputStreamCities = App.appContext.assets.open("cn/cities.json")
            var json2 = jsonToString(inputStreamCities)
            val citiesList: List<CityBean> = Gson().fromJson(json2, object : TypeToken<List<CityBean>>(){}.type)
            for (i in citiesList){
                if (i.name.contains(cityInfo.city)) cityArray.add(i.code)
            }

            // 获取区
            var inputStreamAreas = App.appContext.assets.open("cn/areas.json")
            var json3 = jsonToString(inputStreamAreas)
            val areasList: List<AreasBean> = Gson().fromJson(json3,object :TypeToken<List<AreasBean>>(){}.type)
            for (i in areasList){
                if (i.name.contains(cityInfo.name)) areasArray.add(i.code)
            }

            //  翻译英文

            // 获取省份
            var inputStreamProvinces2 = App.appContext.assets.open("en/provinces.json")
            var json4 = jsonToString(inputStreamProvinces2)
            val provinceList2: List<ProvincesBean> =
                Gson().fromJson(json4, object : TypeToken<List<ProvincesBean>>(){}.type)
            for (i in provinceList2){
                for (provinces in provincesArray){
                    if (i.code == provinces) cityInfo.province = i.name
                }

            }

            // 获取市
            var inputStreamCities2 = App.appContext.assets.open("en/cities.json")
            var json5 = jsonToString(inputStreamCities2)
            val citiesList2: List<CityBean> = Gson().fromJson(json5, object : TypeToken<List<CityBean>>(){}.type)
            for (i in citiesList2){
                for (city in cityArray){
                    if (i.code == city) cityInfo.city = i.name
                }
            }

            // 获取区
            var inputStreamAreas2 = App.appContext.assets.open("en/areas.json")
            var json6 = jsonToString(inputStreamAreas2)
            val areasList2: List<AreasBean> = Gson().fromJson(json6,object :TypeToken<List<AreasBean>>(){}.type)
            for (i in areasList2){
                for (areas in areasArray){
                    if (i.code == areas) cityInfo.name = i.name
                }
            }
        }


        // Runs whether or not a branch did, so a CityInfo that was not translated is still marked
        // with the device language.
        cityInfo.language = this.getSystemLanguage()

        return cityInfo
    }



}
