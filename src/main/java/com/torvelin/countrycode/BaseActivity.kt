/*
 * Shared base for the app's screens: onCreate opens a DatabaseHelper and fills countries from it,
 * and onDestroy closes the helper again.
 */
package com.torvelin.countrycode

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvelin.countrycode.helper.DatabaseHelper

open class BaseActivity : AppCompatActivity() {

    var dbHelper: DatabaseHelper? = null
    var countries: MutableList<Country> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dbHelper = DatabaseHelper(this)
        // Subclasses can read countries and dbHelper only after their own call to super.onCreate.
        countries = dbHelper!!.getList(true)
    }

    override fun onDestroy() {
        dbHelper?.close()
        super.onDestroy()
    }
}
