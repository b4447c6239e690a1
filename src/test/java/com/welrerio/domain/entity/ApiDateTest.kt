/*
 * Checks three things: that ApiDate parses text by a given DateType, or by trying the types in
 * turn when none is given; that it prints with the type it was made with; and that SearchQuery
 * wraps its exchange date as an ApiDate, turns empty text into null and derives its offset. setUp
 * makes UTC the default zone and tearDown restores the saved one, so results do not depend on the
 * machine. utc builds the expected epoch millis from fields, taking a 1-based month.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.DateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class ApiDateTest {
    private lateinit var savedZone: TimeZone

    @Before
    fun setUp() {
        savedZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(savedZone)
    }

    private fun utc(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0, second: Int = 0): Long =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
            // clear() resets every field, milliseconds included, so nothing from the current time
            // leaks into the result.
            clear()
            set(year, month - 1, day, hour, minute, second)
            timeInMillis
        }

    @Test
    fun dateTimeWithZoneDropsFractionalSecondsAndKeepsTheZone() {
        val parsed = ApiDate.parse("2024-01-31T12:34:56.789+09:00", DateType.DateTimeWithZone)
        // 12:34:56 at +09:00 is 03:34:56 in UTC, and the .789 fraction is lost.
        assertEquals(utc(2024, 1, 31, 3, 34, 56), parsed!!.time)
        assertEquals("2024-01-31T03:34:56Z", parsed.toString())
    }

    @Test
    fun parseWithTypeGivesNullForTextOfAnotherShape() {
        assertNull(ApiDate.parse("31 January 2024", DateType.Date))
        assertNull(ApiDate.parse("2024-01-31", DateType.DateTimeWithZone))
    }

    @Test
    fun parseWithoutTypeTriesEachTypeInTurn() {
        // DateTime and DateJp fail on dashes; DateTimeWithZone fails without a time; Date fits.
        val parsed = ApiDate.parse("2024-01-31")
        assertEquals(utc(2024, 1, 31), parsed!!.time)
        assertEquals("2024-01-31", parsed.toString())
        assertNull(ApiDate.parse("not a date"))
    }

    @Test
    fun toStringUsesTheTypeItWasMadeWith() {
        val instant = java.util.Date(utc(2024, 1, 31, 9, 5))
        assertEquals("2024/01/31 09:05", ApiDate(instant, DateType.DateTime).toString())
        assertEquals("2024/01/31", ApiDate(instant, DateType.DateJp).toString())
        assertEquals("09:05", ApiDate(instant, DateType.Time).toString())
    }

    @Test
    fun searchQueryKeepsExchangeDatesAsApiDatesAndBlankTextAsNull() {
        val query = SearchQuery()
        query.exchangeDateFrom = java.util.Date(utc(2024, 1, 31, 23, 59))
        query.name = ""
        // offset comes out as 40 from a limit of 20 and page 2, that is, limit times page.
        query.limit = 20
        query.page = 2
        assertEquals("2024-01-31", query.exchangeDateFrom.toString())
        assertNull(query.name)
        assertEquals(40, query.offset)
    }
}
