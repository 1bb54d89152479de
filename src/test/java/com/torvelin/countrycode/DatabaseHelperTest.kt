/*
 * Reads the country table through DatabaseHelper under Robolectric: the whole list in both sort
 * orders, one row by id and the result for an id that has no row.
 */
package com.torvelin.countrycode

import com.torvelin.countrycode.helper.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 7: the database built from assets/data.sql on first open. */
@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val helper = DatabaseHelper(context)

    @Test
    fun listsEveryCountryByCallingCode() {
        // Each prefix loses its + and is parsed, so the order is checked numerically: +7 must come
        // before +20, though as text it would not.
        val countries = helper.getList(true)
        assertEquals(15, countries.size)
        val codes = countries.map { it.prefix.removePrefix("+").toInt() }
        assertEquals(codes.sorted(), codes)
        val us = countries.first()
        assertEquals(listOf("United States", "US", "Washington, D.C.", "US Dollar", "+1", "UTC -05:00"),
            listOf(us.title, us.iso2, us.city, us.currency, us.prefix, us.timezone))
        // The title is only the failure message; the icon is what must be non-null.
        countries.forEach { assertNotNull(it.title, it.icon) }
    }

    @Test
    fun listsByNameAndFindsById() {
        // getList(false) must come back in alphabetical title order.
        val names = helper.getList(false).map { it.title }
        assertEquals(names.sorted(), names)

        val indonesia = helper.findCountry("3", context)
        assertEquals(listOf("3", "Indonesia", "ID", "Jakarta", "+62", "UTC +07:00"),
            listOf(indonesia.id, indonesia.title, indonesia.iso2, indonesia.city, indonesia.prefix, indonesia.timezone))

        // A missing id gives empty strings and a null icon rather than null or an exception.
        val unknown = helper.findCountry("999", context)
        assertEquals(listOf("", "", "", "", ""),
            listOf(unknown.id, unknown.title, unknown.iso2, unknown.city, unknown.currency))
        assertNull(unknown.icon)
    }
}
