/*
 * Records a view of a user by inserting an entry stamped with the current epoch milliseconds,
 * taken from a calendar in the data source's UTC zone.
 */
package data.local

import app.telvavia.entity.ViewedSynchronizedUserEntity
import java.util.Calendar

internal suspend fun viewedUserStoreContinuation(
    localDataSource: ViewedUserLocalDataSource,
    viewedUserId: String,
) {
    val calendar = Calendar.getInstance(localDataSource.timeZone)
    localDataSource.repository.insertSyncRecord(
        ViewedSynchronizedUserEntity(
            createdAt = calendar.timeInMillis,
            userId = viewedUserId,
        ),
    )
}
