/*
 * At process start, sets the app-wide night mode: follow the system theme on Android 10 and later,
 * otherwise go dark when battery saver is on.
 */
package com.torvelin.countrycode

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

class PintarApp : Application() {

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        }
    }
}
