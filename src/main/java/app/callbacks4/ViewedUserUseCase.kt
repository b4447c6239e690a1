/*
 * Returns the most viewed users from local storage over the last three months. It returns an empty
 * list when caching is forbidden or too few users are stored. settings.target and
 * client.repository are cast to concrete types, so the cast throws if either holds another type.
 * The lookup runs on the IO dispatcher.
 */
package app.callbacks4

import com.google.android.gms.internal.measurement.RepositoryHolder
import app.dialog.IconTutorialManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.local.CacheSettingPreferences
import data.local.findMostViewedUsersContinuation
import data.local.SynchronizedUserLocalDataSource
import vieweduser.ViewedUserRepository

class ViewedUserUseCase(
    val client: RepositoryHolder,
    val repository: ViewedUserRepository,
    val settings: IconTutorialManager,
) {

    suspend fun getMostViewedUsers(): List<*> {
        if ((settings.target as CacheSettingPreferences).loadCacheSetting().forbidCache) {
            return emptyList<Any>()
        }
        val count = (client.repository as SynchronizedUserLocalDataSource).fetchCount()
        // For example, a count of 4 gives 3, which is not above 3, so the result is empty; a count
        // of 5 passes.
        if (count.toInt() - 1 <= 3) {
            return emptyList<Any>()
        }
        val viewedUserLocalDataSource = repository.viewedUserLocalDataSource
        // The calendar starts at the current time in the data source's time zone, and the shifted
        // date is handed to the lookup.
        val calendar = Calendar.getInstance(viewedUserLocalDataSource.timeZone)
        // Look back over the last three months
        calendar.add(Calendar.MONTH, -3)
        return withContext(Dispatchers.IO) {
            findMostViewedUsersContinuation(viewedUserLocalDataSource, calendar)
        }
    }
}
