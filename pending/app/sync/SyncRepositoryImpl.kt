package app.sync

import app.work.v_2
import api.UserApi
import data.local.AccountLocalDataSource
import data.local.FlagHolder

/**
 * Holds its dependencies as public vals so top-level helpers in this package can reach them.
 */
class SyncRepositoryImpl(
    val workManager: v_2,
    val usersApi: UserApi,
    val accountLocalDataSource: AccountLocalDataSource,
    val syncOnMemoryDataSource: FlagHolder
) {
}
