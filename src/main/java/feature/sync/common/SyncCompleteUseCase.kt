/*
 * Saves the all-synced time first, so it is kept even when later steps fail, then fetches the
 * account UUID, saves it and sets it as the Crashlytics user ID. A fetch error, an empty UUID or a
 * failed save instead sets the user ID chosen by setFallbackUserId.
 */
package feature.sync.common

import app.account.AccountRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.util.Date
import data.local.DeviceLoggingStore as DeviceLoggingIdLocalDataSource
import me.MeRepositoryHolder

class SyncCompleteUseCase(
    private val accountRepository: AccountRepository,
    private val meRepositoryHolder: MeRepositoryHolder,
    private val deviceLoggingIdLocalDataSource: DeviceLoggingIdLocalDataSource
) {
    /**
     * すべて同期完了時に必要な処理一覧
     * 1. 同期完了時刻を更新
     * 2. ユーザID を更新
     */
    suspend fun execute() {
        accountRepository.saveLastAllSyncedTime(Date())
        val userUuid = try {
            accountRepository.fetchUuid()
        } catch (e: Exception) {
            setFallbackUserId()
            return
        }
        try {
            // An empty UUID is handled the same as a failed fetch.
            if (userUuid.userUuid.isEmpty()) {
                setFallbackUserId()
                return
            }
            meRepositoryHolder.save(userUuid)
            Firebase.crashlytics.setUserId(userUuid.userUuid)
        } catch (e: Exception) {
            setFallbackUserId()
        }
    }

    private fun setFallbackUserId() {
        // Prefers the UUID already held by the holder, else the device logging ID.
        val fallbackUserId = meRepositoryHolder.currentUuid()?.userUuid
            ?: deviceLoggingIdLocalDataSource.getDeviceLoggingId()
        Firebase.crashlytics.setUserId(fallbackUserId)
    }
}
