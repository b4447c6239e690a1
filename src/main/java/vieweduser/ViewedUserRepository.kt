/*
 * Records a user id as viewed, unless the cache setting forbids caching, the id has no
 * synchronized user, or it is the signed-in user's own id. Failures are reported to Crashlytics in
 * anonymized form and are not rethrown.
 */
package vieweduser

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.utility.AnonymizedException
import data.local.CacheSettingPreferences
import data.local.MeRepository
import data.local.SynchronizedUserLocalDataSource
import data.local.ViewedUserLocalDataSource

class ViewedUserRepository(
    private val synchronizedUserLocalDataSource: SynchronizedUserLocalDataSource,
    val viewedUserLocalDataSource: ViewedUserLocalDataSource,
    private val cacheSettingLocalDataSource: CacheSettingPreferences,
    private val meLocalDataSource: MeRepository,
) {
    suspend fun register(userId: String) {
        val cacheSetting = cacheSettingLocalDataSource.loadCacheSetting()

        // Skip registration if cache is prohibited
        if (cacheSetting.forbidCache) {
            return
        }

        try {
            val isValidUser = synchronizedUserLocalDataSource.existsUserByUserId(userId)
            // Both conditions must hold. A null current user id never equals the given id, so that
            // check passes.
            if (isValidUser && userId != meLocalDataSource.currentSource().getUserIdOrNull()) {
                viewedUserLocalDataSource.store(userId)
            }
        } catch (e: Exception) {
            val exp = AnonymizedException.create("failed to register ViewedUser", e)
            // runCatching stops a failure during reporting from escaping register.
            runCatching {
                val crash = Firebase.crashlytics
                crash.recordException(exp)
            }
        }
    }
}
