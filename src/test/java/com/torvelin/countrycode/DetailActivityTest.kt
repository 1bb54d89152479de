/*
 * Reaches the detail screen as a user does: a ListActivty row is tapped and the intent it started
 * is replayed into a DetailActivity, whose title, texts, flag and up button are then checked. Each
 * detailOfRow call builds a fresh list screen.
 */
package com.torvelin.countrycode

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: the detail screen of the country a list row was tapped for. */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    private fun detailOfRow(position: Int): DetailActivity {
        val list = Robolectric.buildActivity(ListActivty::class.java).setup().get()
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null and
        // !! throws.
        list.findViewById<RecyclerView>(R.id.rvList)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Replaying the started intent hands DetailActivity the same extras a device would.
        return Robolectric.buildActivity(DetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun DetailActivity.texts() = listOf(R.id.tvCountry, R.id.tvCity, R.id.tvCurrency, R.id.tvIso2, R.id.tvTimezone)
        .map { findViewById<TextView>(it)!!.text.toString() }

    @Test
    fun showsTheCountryAndGoesBackUp() {
        val egypt = detailOfRow(2)
        assertEquals("Detail Country", egypt.supportActionBar!!.title)
        // Row 2 in calling-code order is Egypt; the fourth text, read from tvIso2, is expected to
        // hold the code +20.
        assertEquals(listOf("Egypt", "Cairo", "Egyptian Pound", "+20", "Timezone UTC +02:00"), egypt.texts())
        assertNotNull(egypt.findViewById<ImageView>(R.id.ivFlag)!!.drawable)

        val us = detailOfRow(0)
        assertEquals(listOf("United States", "Washington, D.C.", "US Dollar", "+1", "Timezone UTC -05:00"), us.texts())

        shadowOf(us).clickMenuItem(android.R.id.home)
        assertTrue(us.isFinishing)
    }
}
