package data.local

import app.telvavia.db.SyncLogDao
import java.util.TimeZone

class ViewedUserLocalDataSource(
    val repository: SyncLogDao,
) {
    /**
     * Calendars built for stored view times use this UTC zone.
     */
    val timeZone = TimeZone.getTimeZone("UTC")

    /** Records a view of [userId] now. */
    suspend fun store(userId: String) = viewedUserStoreContinuation(this, userId)
}
