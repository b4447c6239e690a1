/*
 * Checks that ExchangeUrlExpiration.create splits a total number of minutes into Days, Hours and
 * Minutes parts, with each zero part left null. It also checks that create rejects zero and that
 * Minutes and Hours reject values of a full larger unit.
 */
package expiration

import expiration.ExchangeUrlExpiration.Days
import expiration.ExchangeUrlExpiration.Hours
import expiration.ExchangeUrlExpiration.Minutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ExchangeUrlExpirationTest {

    @Test
    fun minutesSplitIntoDaysHoursAndMinutes() {
        val underAnHour = ExchangeUrlExpiration.create(45)
        assertEquals(Minutes(45), underAnHour.minutes)
        assertNull(underAnHour.hours)

        // 150 minutes gives 2 hours (120 minutes) plus 30 minutes, and no days.
        val hoursAndMinutes = ExchangeUrlExpiration.create(150)
        assertEquals(Hours(2), hoursAndMinutes.hours)
        assertEquals(Minutes(30), hoursAndMinutes.minutes)
        assertNull(hoursAndMinutes.days)

        // 1440 + 60 + 5 = 1505 minutes gives 1 day, 1 hour and 5 minutes.
        val all = ExchangeUrlExpiration.create(1440 + 60 + 5)
        assertEquals(Days(1), all.days)
        assertEquals(Hours(1), all.hours)
        assertEquals(Minutes(5), all.minutes)

        // An exact day leaves hours and minutes null rather than zero.
        val wholeDay = ExchangeUrlExpiration.create(1440)
        assertEquals(Days(1), wholeDay.days)
        assertNull(wholeDay.hours)
        assertNull(wholeDay.minutes)
    }

    @Test
    fun nonPositiveMinutesAndOutOfRangeUnitsAreRejected() {
        assertThrows(IllegalArgumentException::class.java) { ExchangeUrlExpiration.create(0) }
        // 60 minutes and 24 hours are each a full larger unit, so these constructors throw.
        assertThrows(IllegalArgumentException::class.java) { Minutes(60) }
        assertThrows(IllegalArgumentException::class.java) { Hours(24) }
    }
}
