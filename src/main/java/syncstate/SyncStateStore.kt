package syncstate

import com.welrerio.domain.entity.SynchronizeState

/** The state of the running sync, held for the application by the sync coordinator. */
class SyncStateStore {
    @Volatile
    var state: SynchronizeState = SynchronizeState.Succeeded
}
