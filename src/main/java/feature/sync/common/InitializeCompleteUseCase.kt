/*
 * Runs the last steps after initial sync in a fixed order: it clears the active flag in the shared
 * sync status, counts locally synchronized records, and loads the user profile on the IO
 * dispatcher. It then sends identify, profile and memo events to the tracker in that order.
 */
package feature.sync.common

import app.analytics.event.MemoEvent
import app.analytics.event.Tracker
import analytics.UserIdentifyEvent
import analytics.UserProfileSyncEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local.SynchronizedUserLocalDataSource
import profile.UserProfileSource
import status.SyncStatus

class InitializeCompleteUseCase(
    private val synchronizedUserLocalDataSource: SynchronizedUserLocalDataSource,
    private val tracker: Tracker,
    private val userSettingsSource: UserProfileSource,
    private val syncStatus: SyncStatus
) {
    suspend fun execute() {
        // 状態フラグを下ろしておく
        syncStatus.state.isActive = false
        val accessibleOfferingCount = synchronizedUserLocalDataSource.fetchCount()
        val userSettings = withContext(Dispatchers.IO) {
            // If this throws, the flag stays cleared but none of the three events are tracked.
            userSettingsSource.fetchUserProfile()
        }
        tracker.track(UserIdentifyEvent(userSettings.companyId, userSettings.userId))
        tracker.track(
            UserProfileSyncEvent(
                userSettings,
                accessibleOfferingCount
            )
        )
        tracker.track(MemoEvent(9))
    }
}
