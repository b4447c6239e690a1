/*
 * Fetches company settings on the IO dispatcher, stores their forbid-cache flag in the colleague
 * cache preferences, then syncs service setting, payment account and invitation availability.
 */
package feature.sync.common

import com.welrerio.feature.synchronize.common.SyncUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SyncUseCase.initializeSettings() {
    val settings = withContext(Dispatchers.IO) { ownerSyncSource.fetchCompanySetting() }
    val cacheSetting = settings.cacheSetting
    colleagueRepository.cacheSettingPreferences.updateCacheSetting(
        forbidCache = cacheSetting.forbidCache
    )
    syncServiceSettingAndPaymentAccountAndInvitationAvailability()
}
