package com.torvelin.countrycode

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvelin.countrycode.adapter.CountryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done], for up to 5 s: a Filter works on its own thread. */
fun idleMainUntil(done: () -> Boolean) {
    for (i in 0 until 500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) break
        Thread.sleep(10)
    }
}

/** Types into a list screen's search field and waits for the filter, which runs on a worker thread. */
fun ListActivty.search(text: String, expectedRows: Int): List<String> {
    findViewById<EditText>(R.id.edtSearch)!!.setText(text)
    val adapter = findViewById<RecyclerView>(R.id.rvList)!!.adapter as CountryAdapter
    idleMainUntil { adapter.itemCount == expectedRows }
    return adapter.data.map { it.title }
}

/** Job 5: the country list, its search filter and a tap through to the detail. */
@RunWith(RobolectricTestRunner::class)
class ListActivityTest {

    private val list = Robolectric.buildActivity(ListActivty::class.java).setup().get()
    private val rows = list.findViewById<RecyclerView>(R.id.rvList)!!
    private val adapter = rows.adapter as CountryAdapter

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun rowsShowEveryCountryAndOpenItsDetail() {
        assertEquals(15, adapter.itemCount)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("United States", "Washington, D.C.", "US Dollar", "US", "+1"),
            listOf(R.id.tvName, R.id.tvCity, R.id.tvCurrency, R.id.tvSymbol, R.id.phoneCode).map { first.text(it) })
        assertNotNull(first.findViewById<ImageView>(R.id.ivFlag)!!.drawable)
        assertEquals("+7", rows.findViewHolderForAdapterPosition(1)!!.itemView.text(R.id.phoneCode))

        // DetailActivityTest reads the detail that a row opens.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(DetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchFiltersFromThreeCharactersByNameOrCode() {
        assertEquals(listOf("Indonesia", "India"), list.search("ind", 2))
        assertEquals(15, list.search("62", 15).size)
        assertEquals(listOf("Indonesia"), list.search("+62", 1))
        assertEquals(listOf("Indonesia", "India"), list.search("ind", 2))
    }
}
