/*
 * Inflates the list layout and looks up its search field and RecyclerView once, when the binding
 * is built.
 */
package com.torvelin.countrycode.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torvelin.countrycode.R

/**
 * Written by hand in place of the generated view binding for R.layout.activity_list.
 */
class ActivityListBinding private constructor(val root: View) {
    val edtSearch: EditText = root.findViewById<EditText>(R.id.edtSearch)!!
    val rvList: RecyclerView = root.findViewById<RecyclerView>(R.id.rvList)!!

    companion object {
        /**
         * Inflated with no parent, root stays detached until the caller sets it as content.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityListBinding(inflater.inflate(R.layout.activity_list, null))
    }
}
