/*
 * Opens a SQLite database named "data" and, when it is first created, builds it by running each
 * non-blank line of the asset data.sql as one SQL statement. The database is opened writable in
 * the init block, so constructing the helper runs onCreate or onUpgrade when needed. getList and
 * findCountry then read the countries table through that handle and turn each row into a Country
 * whose prefix is "+" plus the code and whose timezone is "UTC " plus the stored value. Upgrade
 * and downgrade rerun the same script against the existing database.
 */
package com.torvelin.countrycode.helper

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.torvelin.countrycode.Country
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class DatabaseHelper(val context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    val db: SQLiteDatabase

    companion object {
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "data"
    }

    init {
        db = writableDatabase
    }

    override fun onCreate(db: SQLiteDatabase?) {
        try {
            val inputStream = context.assets.open("$DATABASE_NAME.sql")
            val reader = BufferedReader(InputStreamReader(inputStream))
            reader.forEachLine { line ->
                if (line.isNotBlank()) {
                    // Each line is run on its own, so every statement in the script must fit on a
                    // single line.
                    db!!.execSQL(line)
                }
            }
        } catch (e: IOException) {
            // A missing or unreadable asset is only logged, which leaves the database with
            // whatever statements ran before the failure.
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        onCreate(db); }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        onCreate(db) }

    fun getList(orderByPrefix: Boolean): ArrayList<Country> {

        val arrayList: ArrayList<Country> = ArrayList()

        // Only one of these two fixed column names is placed into the SQL text, never text from
        // the caller.
        val orderBy = if (orderByPrefix) "code" else "name"

        val cursor = db.rawQuery("SELECT * FROM countries ORDER BY $orderBy ASC", null)

        while (cursor.moveToNext()) {
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val code = cursor.getString(cursor.getColumnIndex("code"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val timeZone = cursor.getString(cursor.getColumnIndex("timezone"))
            val symbol = cursor.getString(cursor.getColumnIndex("iso2"))
            val city = cursor.getString(cursor.getColumnIndex("capital"))
            val coin = cursor.getString(cursor.getColumnIndex("currency"))

            val country = Country(id, name, symbol, city, coin, context)
            // For example, code 62 becomes "+62", the form that the adapter's search matches
            // against.
            country.prefix = "+$code"
            country.timezone = "UTC $timeZone"

            arrayList.add(country)
        }
        cursor.close()
        return arrayList
    }

    fun findCountry(countryId: String, appContext: Context): Country {

        val cursor = db.rawQuery("SELECT * FROM countries WHERE id = ?", arrayOf(countryId))

        // If no row has this id, this Country, which holds only the context, is returned unchanged
        // instead of null.
        val country = Country(context = appContext)

        if (cursor.moveToFirst()) {
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val code = cursor.getString(cursor.getColumnIndex("code"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val timeZone = cursor.getString(cursor.getColumnIndex("timezone"))
            val symbol = cursor.getString(cursor.getColumnIndex("iso2"))
            val city = cursor.getString(cursor.getColumnIndex("capital"))
            val coin = cursor.getString(cursor.getColumnIndex("currency"))

            country.id = id
            country.title = name
            country.iso2 = symbol
            country.city = city
            country.currency = coin
            country.prefix = "+$code"
            country.timezone = "UTC $timeZone"
        }
        cursor.close()

        return country
    }
}
