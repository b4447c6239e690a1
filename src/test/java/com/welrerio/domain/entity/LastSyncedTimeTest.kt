/*
 * Checks when LastSyncedTime reports a sync as due, given a full-sync time and a difference-sync
 * time compared with one fixed now. A colleague sync is due once a whole day has passed, or when
 * the first time is null. A difference sync is due only after more than five minutes, or when the
 * full sync is a day old; with a null first time the case shown is not due. hasUnrecordedTime is
 * true when the second time is null.
 */
package com.welrerio.domain.entity

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.concurrent.TimeUnit

class LastSyncedTimeTest {
    private val now = Date(1_700_000_000_000L)
    private fun before(millis: Long) = Date(now.time - millis)

    @Test
    fun colleagueSyncStartsAfterADayOrWhenNoFullSyncIsRecorded() {
        val day = TimeUnit.DAYS.toMillis(1)
        assertTrue(LastSyncedTime(before(day), now).isTimeToStartColleagueSync(now))
        // One millisecond short of a day is not yet due.
        assertFalse(LastSyncedTime(before(day - 1), now).isTimeToStartColleagueSync(now))
        assertTrue(LastSyncedTime(null, now).isTimeToStartColleagueSync(now))
    }

    @Test
    fun differenceSyncStartsStrictlyAfterFiveMinutesAndNeverWithAMissingTime() {
        val fiveMinutes = TimeUnit.MINUTES.toMillis(5)
        assertFalse(LastSyncedTime(now, before(fiveMinutes)).isTimeToStartDifferenceSync(now))
        assertTrue(LastSyncedTime(now, before(fiveMinutes + 1)).isTimeToStartDifferenceSync(now))
        // A full sync a day old starts it even when the other sync is recent.
        assertTrue(LastSyncedTime(before(TimeUnit.DAYS.toMillis(1)), now).isTimeToStartDifferenceSync(now))
        assertFalse(LastSyncedTime(null, before(fiveMinutes + 1)).isTimeToStartDifferenceSync(now))
        assertTrue(LastSyncedTime(now, null).hasUnrecordedTime())
    }
}
