/*
 * Holds two optional sync timestamps and decides from them whether a colleague sync or a
 * difference sync is due. A missing all-types time makes the colleague sync due at once, but the
 * difference sync needs both times recorded. The `now` argument defaults to the current time and
 * can be fixed by callers for checks.
 */
package com.welrerio.domain.entity

import app.util7.DateFormats
import java.util.Date
import java.util.concurrent.TimeUnit

data class LastSyncedTime(
    private val lastAllSyncedTime: Date?,
    private val lastSyncedTimeExceptColleague: Date?
) {
    /**
     * 前回同期処理を実施した時刻から一定以上時間が経過しているかを検査します。
     */
    private fun isTimeToStartSyncExceptColleague(
        lastSyncedTimeExceptColleague: Date,
        now: Date
    ): Boolean {
        // The comparison is strictly greater. With the last sync at 10:00:00, a `now` of 10:05:00
        // gives false and 10:05:01 gives true.
        return now.time - lastSyncedTimeExceptColleague.time >
            TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * いずれかの同期済み時刻が未記録かどうかを検査します。
     */
    fun hasUnrecordedTime(): Boolean {
        return lastAllSyncedTime == null || lastSyncedTimeExceptColleague == null
    }

    /**
     * 同僚名刺の同期処理を開始すべきタイミングかどうかを答えます。
     */
    fun isTimeToStartColleagueSync(now: Date = Date()): Boolean {
        return lastAllSyncedTime?.let {
            isTimeToStartColleagueSync(it, now)
        } ?: true
    }

    /**
     * 差分同期処理を開始すべきタイミングかどうかを答えます。
     */
    fun isTimeToStartDifferenceSync(now: Date = Date()): Boolean {
        // If either time is missing, this returns false, so an unrecorded state never starts a
        // difference sync. Otherwise, a stale all-types time alone is also enough to make it due.
        return if (lastAllSyncedTime != null && lastSyncedTimeExceptColleague != null) {
            isTimeToStartSyncExceptColleague(
                lastSyncedTimeExceptColleague, now
            ) || isTimeToStartColleagueSync(lastAllSyncedTime, now)
        } else {
            false
        }
    }

    /**
     * 全種別の最終同期時刻を表す文字列を返します。
     */
    fun toDateTimeText(): String? {
        return lastAllSyncedTime?.let { DateFormats.formatDateTime(it) }
    }

    /**
     * 同僚名刺を除いた名刺情報の最終同期時刻を答えます。
     */
    fun toLastTelvaViaSyncedTime(): Date? {
        return lastSyncedTimeExceptColleague
    }

    /**
     * Uses >=, so exactly 24 hours after the all-types sync already counts as due.
     */
    private fun isTimeToStartColleagueSync(lastAllSyncedTime: Date, now: Date): Boolean {
        // 全種別の最終同期時刻から1日が経過した場合は、同僚名刺に対する同期を開始すべきタイミングとしています。
        return now.time - lastAllSyncedTime.time >= TimeUnit.DAYS.toMillis(1)
    }
}
