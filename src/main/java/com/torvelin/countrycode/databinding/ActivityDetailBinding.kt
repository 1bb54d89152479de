/*
 * Inflates the detail layout and looks up its flag image and five text views once, when the
 * binding is built.
 */
package com.torvelin.countrycode.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torvelin.countrycode.R

/**
 * Written by hand in place of the generated view binding for R.layout.activity_detail.
 */
class ActivityDetailBinding private constructor(val root: View) {
    /**
     * Every lookup ends in !!, so a layout missing any of these ids throws at construction.
     */
    val ivFlag: ImageView = root.findViewById<ImageView>(R.id.ivFlag)!!
    val tvCountry: TextView = root.findViewById<TextView>(R.id.tvCountry)!!
    val tvCity: TextView = root.findViewById<TextView>(R.id.tvCity)!!
    val tvCurrency: TextView = root.findViewById<TextView>(R.id.tvCurrency)!!
    val tvIso2: TextView = root.findViewById<TextView>(R.id.tvIso2)!!
    val tvTimezone: TextView = root.findViewById<TextView>(R.id.tvTimezone)!!

    companion object {
        /**
         * Inflated with no parent, root stays detached until the caller sets it as content.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDetailBinding(inflater.inflate(R.layout.activity_detail, null))
    }
}
