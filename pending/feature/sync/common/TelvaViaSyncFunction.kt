/*
 * Adapts a paged fetch to a function of target user ids, offset and limit. It picks the sync API
 * call by the ordinal of the sync type it was built with. Ordinal 0 fetches everything, and
 * ordinal 1 fetches changes since the account's stored sync time.
 */
package feature.sync.common

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker
import com.welrerio.feature.synchronize.common.ColleagueSyncType

class TelvaViaSyncFunction(
    private val syncType: ColleagueSyncType,
    private val worker: TelvaViaSyncWorker,
    private val lastSyncedDate: ApiDate
) : (List<Int>, Int, Int) -> Any {
    override fun invoke(targetUserIds: List<Int>, offset: Int, limit: Int): Any {
        return when (syncType.ordinal) {
            0 -> worker.syncApi.fetchAll(targetUserIds, offset, limit, lastSyncedDate)
            1 -> {
                // A null stored time skips the ApiDate wrap and leads to the else branch below.
                val lastTelvaViaSyncedTime = worker.accountLocalDataSource.getAccount().toLastTelvaViaSyncedTime()
                    ?.let { ApiDate(it, DateType.DateTimeWithZone) }
                if (lastTelvaViaSyncedTime != null) {
                    worker.syncApi.fetchSince(targetUserIds, lastTelvaViaSyncedTime, offset, limit, lastSyncedDate)
                } else {
                    try {
                        Firebase.crashlytics.log("synchronize() must not be called when last synced time is null")
                    } catch (e: Throwable) {
                        // logging failures are ignored
                    }
                    // The exception is passed to this call, not thrown here, and the call's return
                    // value becomes the function's result.
                    pb0.l_2.c(IllegalStateException("synchronize() must not be called when last synced time is null"))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
