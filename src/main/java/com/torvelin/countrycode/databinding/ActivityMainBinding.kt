/*
 * Inflates the main layout and looks up its autocomplete search field, menu RecyclerView and list
 * button once, when the binding is built.
 */
package com.torvelin.countrycode.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.torvelin.countrycode.R

/**
 * Written by hand in place of the generated view binding for R.layout.activity_main.
 */
class ActivityMainBinding private constructor(val root: View) {
    /**
     * Each !! lookup throws at construction if the layout lacks that id.
     */
    val edtSearch: AutoCompleteTextView = root.findViewById<AutoCompleteTextView>(R.id.edtSearch)!!
    val rvList: RecyclerView = root.findViewById<RecyclerView>(R.id.rvList)!!
    val btnList: Button = root.findViewById<Button>(R.id.btnList)!!

    companion object {
        /**
         * Inflated with no parent, root stays detached until set as content.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}
