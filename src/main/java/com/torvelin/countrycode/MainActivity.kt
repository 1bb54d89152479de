/*
 * Home screen with a two-column grid of search categories, an autocomplete field that suggests
 * country titles, and a button that opens the full list. Choosing a category opens ListActivty
 * with that label. Choosing a suggested title opens DetailActivity for the matching country.
 */
package com.torvelin.countrycode

import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.torvelin.countrycode.adapter.MenuAdapter
import com.torvelin.countrycode.databinding.ActivityMainBinding

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    private val searchList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val menu = mutableListOf("Cities", "Country", "Currency", "ISO2")
        val menuAdapter = MenuAdapter(R.layout.item_menu, menu)
        // searchList is built once from the countries loaded in BaseActivity.onCreate, so the
        // suggestions follow their order.
        countries.forEach {
            searchList.add(it.title)
        }
        val searchAdapter = ArrayAdapter(this, 
            android.R.layout.simple_dropdown_item_1line, 
            searchList)

        binding.apply {
            rvList.apply {
                layoutManager = GridLayoutManager(this@MainActivity, 2)
                adapter = menuAdapter
            }
            edtSearch.setAdapter(searchAdapter)
            edtSearch.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val value = parent.adapter.getItem(position)
                    // The match is by title, so with duplicate titles the first entry in countries
                    // is opened. The chosen value came from a title in countries, so country[0]
                    // exists.
                    val country = countries.filter { it.title == value }
                    DetailActivity.start(this@MainActivity, country[0].id)
                }

            menuAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as String
                ListActivty.start(this@MainActivity, item)
            }

            btnList.setOnClickListener {
                // Passing null gives ListActivty its default title and no searchField.
                ListActivty.start(this@MainActivity, null)
            }
        }
    }

}
