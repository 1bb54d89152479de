/*
 * Shows a searchable country list. start passes an optional menu label, which becomes the title,
 * the search hint and the adapter's searchField. The adapter is filled with the inherited
 * countries. Typing more than two characters runs the adapter's filter, and shorter text restores
 * the full list. Tapping a row opens DetailActivity with that country's id.
 */
package com.torvelin.countrycode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvelin.countrycode.adapter.CountryAdapter
import com.torvelin.countrycode.databinding.ActivityListBinding

class ListActivty : BaseActivity() {
    private lateinit var binding: ActivityListBinding
    /**
     * This is null when the activity is opened from the list button, so the title and hint fall
     * back to List Country.
     */
    private var mFilter: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFilter = intent.extras?.getString(KEY_ITEM)

        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.apply {
            title = mFilter ?: "List Country"
            setDisplayHomeAsUpEnabled(true)
        }
        binding.apply {
            edtSearch.hint = "Find ${mFilter ?: "List Country"} here"
        }

        val countryAdapter = CountryAdapter(R.layout.item_list, countries)
        // Gets the chosen menu label, for example "Cities", or null; it is set before any text is
        // typed, so it is in place for the first filter.
        countryAdapter.searchField = mFilter
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@ListActivty)
            adapter = countryAdapter
        }
        countryAdapter.setList(countries)
        countryAdapter.setOnItemClickListener { adapter, view, position ->
            val country = adapter.getItem(position) as Country
            DetailActivity.start(this, country.id)
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // filter only once more than two characters are entered
                if ((s?.length ?: 0) > 2)
                    // For example, typing "ind" (3 characters) filters the list, while deleting
                    // back to "in" calls setList with the full list again.
                    countryAdapter.filter.filter(s)
                else {
                    countryAdapter.setList(countries)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

        private const val KEY_ITEM = "KEY_ITEM"

        /**
         * item may be null; putExtra stores it as is, and getString in onCreate then returns null.
         */
        fun start(activity: Activity, item: String?) {
            activity.startActivity(Intent().apply {
                setClass(activity, ListActivty::class.java)
                putExtra(KEY_ITEM, item)
            })
        }
    }
}
