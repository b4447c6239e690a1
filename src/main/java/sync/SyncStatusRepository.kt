package sync

import com.welrerio.domain.entity.SynchronizeState
import syncstate.SyncStateStore

/**
 * Answers whether the sync of colleagues and biz cards is running, from the state the sync
 * coordinator keeps.
 */
class SyncStatusRepository(private val syncStateStore: SyncStateStore) {
    fun isSyncAllInProgress(): Boolean = syncStateStore.state == SynchronizeState.Running
}
