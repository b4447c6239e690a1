package datasource

import androidx.work.ListenableWorker
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.feature.synchronize.common.ColleagueSyncType

/** Records how a card sync ended (success or failure, by sync type) in the crash reports' log. */
class SyncResultLogger {
    fun saveSyncResult(syncType: ColleagueSyncType, result: ListenableWorker.Result) {
        val outcome = if (result is ListenableWorker.Result.Success) "Success" else "Failure"
        try {
            // Logging failures must not reach the worker.
            Firebase.crashlytics.log("TelvaVia Sync $outcome: syncType = $syncType")
        } catch (e: Throwable) {
        }
    }
}
