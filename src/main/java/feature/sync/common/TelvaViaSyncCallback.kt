package feature.sync.common

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker
import com.welrerio.feature.synchronize.common.ColleagueSyncType
import com.welrerio.legacy.presentation.setting.UnreadableTelvaViaAdapter

class TelvaViaSyncCallback(
    private val owner: Any,
    private val kind: Int,
    private val payload: Any,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // kind decides the casts. 0 expects a TelvaViaSyncWorker and a ColleagueSyncType; any other
        // value expects the adapter and its item. A mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val message = "TelvaVia Sync Success: retryCount = " + (owner as TelvaViaSyncWorker).runAttemptCount +
                    ", syncType = " + (payload as ColleagueSyncType)
                // A logging failure is swallowed so the callback still returns Unit.
                try {
                    Firebase.crashlytics.log(message)
                } catch (e: Throwable) {
                    // logging failures are ignored
                }
                return Unit
            }
            else -> {
                val item = payload as UnreadableTelvaViaAdapter.CardItem
                (owner as UnreadableTelvaViaAdapter).listener.onTelvaViaClick(item.telvaVia)
                return Unit
            }
        }
    }
}
