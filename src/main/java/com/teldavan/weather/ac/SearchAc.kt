/*
 * Lets the user type a Latin-letter place name, search for it with SearchModel, and pick a result
 * to load its weather. The search key on the soft keyboard runs searchName. Its results fill
 * searchArray, which is the same list the SearchAdapter was built with, so the list on screen
 * changes only when that list is cleared or refilled and notifyDataSetChanged is called. Tapping a
 * result calls myListener with a city and pro value. It asks the model for weather and, on
 * success, opens the car or main home screen and closes this one. Both paths show the loading
 * dialog first and dismiss it on every outcome.
 */
package com.teldavan.weather.ac

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldavan.weather.R
import com.teldavan.weather.adapter.SearchAdapter
import com.teldavan.weather.base.BaseAc
import com.teldavan.weather.bean.SearchCityBean
import com.teldavan.weather.databinding.SearchLayoutBinding
import com.teldavan.weather.dialog.LoadingDialog
import com.teldavan.weather.model.SearchModel
import com.teldavan.weather.util.checkNetConnect

class SearchAc : BaseAc<SearchLayoutBinding>() {
    val model: SearchModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        SearchModel()
    }
    /**
     * Handed by reference to SearchAdapter in initView, so results must be changed in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    var searchArray = mutableListOf<SearchCityBean>()
    lateinit var searchAdapter: SearchAdapter
    /**
     * Shared by the name search and the result lookup, and built on first use with this activity
     * as its context.
     */
    internal val dialog: LoadingDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        LoadingDialog(this)
    }

    override fun initLayout(): SearchLayoutBinding {
        return SearchLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            allBack.setOnClickListener {
                finish()
            }
            searchInput.apply {
                setHint(getString(R.string.search_input_car_hint))

            }
            // Passed to the adapter and invoked with a city and pro value for a chosen result.
            // Every dialog and toast call inside is posted with runOnUiThread, so they work
            // whichever thread the model's callback runs on.
            var myListener: (String, String) -> Unit = { city, pro ->
                    runOnUiThread {
                        dialog.onShowLoadingDialog()
                    }
                    if (checkNetConnect(this@SearchAc)) {
                        model.sendSearchPost(
                            this@SearchAc,
                            city,
                            pro
                        ) { weatherDto ->
                            runOnUiThread {
                                dialog.onDismissDialog()
                            }
                            // A null result is treated as a failed request: the user sees the
                            // no-network toast and stays on this screen.
                            if (weatherDto == null) {
                                runOnUiThread {
                                    Toast.makeText(
                                        baseContext,
                                        getString(R.string.no_net),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                return@sendSearchPost
                            }
                            // This reads the activity's own launch intent, because the local named
                            // intent in each branch shadows it only after this check. A caller
                            // that started this screen with type car goes to CarHomeAc; any other
                            // or missing type goes to MainAc.
                            if (intent.getStringExtra("type") == "car") {
                                var intent =
                                    Intent(this@SearchAc, CarHomeAc::class.java)
                                intent.putExtra("haveData", true)
                                startActivity(intent)
                            } else {
                                var intent =
                                    Intent(this@SearchAc, MainAc::class.java)
                                intent.putExtra("haveData", true)
                                startActivity(intent)
                            }

                            // Finishing here means going back from the home screen does not return
                            // to the search page.
                            finish()
                        }
                    } else {
                        // Offline, no request is made, and the dialog opened just above is closed
                        // here.
                        runOnUiThread {
                            dialog.onDismissDialog()
                            Toast.makeText(
                                baseContext,
                                getString(R.string.no_net),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }


            }
            searchAdapter = SearchAdapter(searchArray, myListener)
            searchRecycler.apply {
                adapter = searchAdapter
                layoutManager= LinearLayoutManager(this@SearchAc, LinearLayoutManager.VERTICAL,false)
            }
            // Only Latin letters are accepted; any other character rejects the whole input chunk
            var emoji = InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    // For a typed a, the letter test passes and the loop moves on. Pasting ab1
                    // reaches the digit, so the whole chunk is replaced with an empty string and
                    // nothing is inserted.
                    if ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".contains(source[i])) {
                        var emojiRegex= Regex("[\\u263A-\\u27BF\\u2B50\\u231A-\\u231B\\uD83C\\uDF00-\\uD83E\\uDFFF\\uDC00-\\uDFFF]")
                        if (!emojiRegex.matches(source[i].toString())) {
                            continue
                        }
                    }
                    return@InputFilter ""
                }
                // Returning null keeps the source text unchanged.
                null
            }
            searchInput.filters = arrayOf(emoji)
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Any edit empties the result list, so results from an earlier query never sit
                // next to changed text; the next search refills it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    searchArray.clear()
                    searchAdapter.notifyDataSetChanged()

                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes the search action; other actions return false and
                    // get the default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchName()
                        return true
                    }
                    return false
                }
            })
        }
    }

    private fun updateAllBackColor(binding: SearchLayoutBinding, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.allBack.setBackgroundColor(R.color.white)
        } else {
            binding.allBack.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Runs the name search on the current input text. The model callback gets either a list or
     * null with a code. A list, even an empty one, replaces the shown results with no message.
     * Null with code noData shows the search hint toast, and null with any other code shows the
     * no-network toast. The dialog is shown first and dismissed on every path.
     */
    private fun searchName() {
        dialog.onShowLoadingDialog()
        if (checkNetConnect(this)) {
            model.searchCityName(mBinding.searchInput.text.toString()) { searchList, code ->
                searchList?.let {
                    runOnUiThread {
                        dialog.onDismissDialog()
                        searchArray.clear()
                        searchArray.addAll(it)
                        searchAdapter.notifyDataSetChanged()
                    }
                } ?: kotlin.run {
                    if (code == "noData") {
                        runOnUiThread {
                            dialog.onDismissDialog()
                            Toast.makeText(
                                this,
                                getString(R.string.search_input_hint),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        runOnUiThread {
                            dialog.onDismissDialog()
                            Toast.makeText(
                                this,
                                getString(R.string.no_net),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        } else {
            runOnUiThread {
                dialog.onDismissDialog()
                Toast.makeText(baseContext, getString(R.string.no_net), Toast.LENGTH_SHORT)
                    .show()
            }
        }


    }

}
