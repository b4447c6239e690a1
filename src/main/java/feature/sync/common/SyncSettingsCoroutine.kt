/*
 * Compares the fetched forbid-cache flag with the stored one without writing the new value back,
 * unlike initializeSettings. Only when they match does it go on to the service, payment account
 * and invitation sync.
 */
package feature.sync.common

import com.welrerio.domain.entity.SynchronizeState
import com.welrerio.feature.synchronize.common.SyncUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * キャッシュ設定の同期。設定を同期して更新できた場合、変更があったかどうか情報を返す。
 */
internal suspend fun SyncUseCase.syncSettings(): SynchronizeState {
    try {
        val settings = withContext(Dispatchers.IO) { ownerSyncSource.fetchCompanySetting() }
        // キャッシュ設定が前回保存時から変更されていたら CacheSettingChanged を返す
        val isCacheSettingChanged = settings.cacheSetting.forbidCache !=
            colleagueRepository.cacheSettingPreferences.loadCacheSetting().forbidCache
        if (isCacheSettingChanged) {
            return SynchronizeState.Failed.CacheSettingChanged
        }
        syncServiceSettingAndPaymentAccountAndInvitationAvailability()
        return SynchronizeState.Succeeded
    } catch (exception: Exception) {
        // Cancellation is rethrown so the coroutine stops; any other exception, from the fetch or
        // the follow-up sync, becomes the plain Failed state.
        if (exception is CancellationException) throw exception
        return SynchronizeState.Failed
    }
}
