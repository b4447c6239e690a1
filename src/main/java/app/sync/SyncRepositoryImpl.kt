/*
 * Holds the work manager, user API, local account source and in-memory flag holder as public
 * properties, so top-level helpers such as getSyncUsersContinuation can reach them.
 */
package app.sync

import androidx.work.WorkManager
import api.UserApi
import data.local.AccountLocalDataSource
import data.local.FlagHolder

class SyncRepositoryImpl(
    val workManager: WorkManager,
    val usersApi: UserApi,
    val accountLocalDataSource: AccountLocalDataSource,
    val syncOnMemoryDataSource: FlagHolder
) {
}
