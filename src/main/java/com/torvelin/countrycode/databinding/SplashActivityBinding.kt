/*
 * Inflates the splash layout and looks up its logo image and title text once, when the binding is
 * built.
 */
package com.torvelin.countrycode.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torvelin.countrycode.R

/**
 * Written by hand in place of the generated view binding for R.layout.splash_activity.
 */
class SplashActivityBinding private constructor(val root: View) {
    val logoSplash: ImageView = root.findViewById<ImageView>(R.id.logoSplash)!!
    val titleSplash: TextView = root.findViewById<TextView>(R.id.titleSplash)!!

    companion object {
        /**
         * With no parent, root stays detached until the caller sets it as content.
         */
        fun inflate(inflater: LayoutInflater) =
            SplashActivityBinding(inflater.inflate(R.layout.splash_activity, null))
    }
}
