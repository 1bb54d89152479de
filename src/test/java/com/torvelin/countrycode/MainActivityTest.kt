/*
 * Checks the main screen's three ways on: a menu cell, a search suggestion and the list button,
 * each by replaying the intent it started into the next activity. JUnit makes a new instance per
 * test, so each test gets its own MainActivity from the field. idleMainUntil and search are the
 * helpers from ListActivityTest.
 */
package com.torvelin.countrycode

import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 2, 3 and 4: the main screen's menu grid, country search and list button. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens the screen that the main screen started last. */
    private fun openedList(): ListActivty {
        // nextStartedActivity removes and returns the oldest unread started intent, so each test
        // reads its one click's intent here.
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(ListActivty::class.java, intent).setup().get()
    }

    @Test
    fun menuCellOpensListForItsEntry() {
        val grid = main.findViewById<RecyclerView>(R.id.rvList)!!
        // Two spans lay the four menu cells out two by two.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        val labels = (0 until grid.adapter!!.itemCount).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvMenu)!!.text.toString()
        }
        assertEquals(listOf("Cities", "Country", "Currency", "ISO2"), labels)

        // Position 2 is Currency; the opened list takes its title, hint and search behaviour from
        // that label.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val list = openedList()
        assertEquals("Currency", list.supportActionBar!!.title)
        assertEquals("Find Currency here", list.findViewById<EditText>(R.id.edtSearch)!!.hint)
        assertEquals(listOf("France", "Germany"), list.search("euro", 2))
    }

    @Test
    fun searchSuggestionOpensDetail() {
        val search = main.findViewById<AutoCompleteTextView>(R.id.edtSearch)!!
        search.setText("Indo")
        // The suggestions are filtered on a worker thread and published on the main one.
        idleMainUntil { search.adapter.count == 1 }
        // The suggestion adapter holds titles, so its only item is the country name.
        assertEquals("Indonesia", search.adapter.getItem(0))
        // A device shows the suggestions once its window has focus, which Robolectric does not give.
        search.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        search.listSelection = 0
        shadowOf(Looper.getMainLooper()).idle()
        // With the popup shown and row 0 selected, performCompletion acts as a tap on that
        // suggestion and fires its item click.
        search.performCompletion()

        val intent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertEquals("Indonesia", detail.findViewById<TextView>(R.id.tvCountry)!!.text.toString())
    }

    @Test
    fun listButtonOpensWholeList() {
        main.findViewById<TextView>(R.id.btnList)!!.performClick()
        val list = openedList()
        // The list button opens the list titled List Country, with its own hint.
        assertEquals("List Country", list.supportActionBar!!.title)
        assertEquals("Find List Country here", list.findViewById<EditText>(R.id.edtSearch)!!.hint)
    }
}
