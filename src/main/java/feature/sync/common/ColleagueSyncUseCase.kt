/*
 * Copies colleagues from the repository into local storage page by page. It resumes from the
 * cached page number and saves each next page as it moves forward. When no further page is needed,
 * it deletes local colleagues that this run did not sync. It also fetches and stores the current
 * user. The holder's repository must be a ColleagueLocalDataSource, and the account source must be
 * an AccountLocalDataSource, or the casts throw ClassCastException.
 */
package feature.sync.common

import app.registry.SyncCursorStore
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.SynchronizedMe
import data.local.AccountLocalDataSource
import data.local.CacheSettingPreferences
import com.welrerio.domain.entity.LastSyncedTime
import app.navigation2.PageNumber
import me.MeRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.local.ColleagueLocalDataSource
import data.local.clearSyncPage
import data.local.deleteColleaguesWhereNotSynced
import data.local.storeColleagues
import sk.ColleagueRepository

class ColleagueSyncUseCase(
    private val colleagueRepository: ColleagueRepository,
    val cacheSettingPreferences: CacheSettingPreferences,
    private val dataSource: RepositoryHolder,
    private val meRepository: MeRepositoryImpl,
    private val syncHistory: app.account.AccountRepository,
    private val cursorStore: SyncCursorStore
) {
    /** The colleague page the sync will fetch next. */
    val nextColleagueSyncPageNumber: PageNumber get() = colleagueRepository.cachedFetchSyncPageNumber()

    /** When the full and the all-but-colleagues syncs last finished. */
    fun getLastSyncedTime(): LastSyncedTime = (syncHistory.accountSource as AccountLocalDataSource).getLastSyncedTime()

    /**
     * A loginId of 0 restarts at page 1 and calls clearSyncPage. Any other value resumes from the
     * cached page, so an interrupted run carries on where it stopped.
     */
    suspend fun syncAllColleagues(loginId: Int) {
        // reset all colleague sync page if needed
        if (loginId == 0) {
            colleagueRepository.cacheFetchSyncPageNumber(PageNumber(1))
            withContext(Dispatchers.IO) { (dataSource.repository as ColleagueLocalDataSource).clearSyncPage() }
        }

        var isFetchNeeded: Boolean
        // The page is read after any reset, so with loginId 0 this is page 1.
        var nextSyncPage: PageNumber = colleagueRepository.cachedFetchSyncPageNumber()
        do {
            try {
                Firebase.crashlytics.log("fetch colleagues for sync: page =  ${nextSyncPage.number.toString()}")
            } catch (e: Throwable) {
                // logging failures are ignored
            }
            val syncedColleagues = withContext(Dispatchers.IO) {
                colleagueRepository.fetchColleagues(nextSyncPage)
            }
            // component1 says whether another page follows, and component2 holds this page's
            // users. Example: if page 3 returns true, page 3 is stored, then page 4 is cached and
            // fetched. The first false stores that page and ends the loop without moving the cache
            // forward.
            isFetchNeeded = syncedColleagues.component1()
            val syncedUsers = syncedColleagues.component2()

            // A missing cursor becomes an empty string and is stored with every user on this page.
            val latestSyncTime: String = cursorStore.cursor().orEmpty()
            try {
                Firebase.crashlytics.log("store colleagues for sync: page =  ${nextSyncPage.number.toString()}")
            } catch (e: Throwable) {
                // logging failures are ignored
            }
            withContext(Dispatchers.IO) {
                (dataSource.repository as ColleagueLocalDataSource).storeColleagues(syncedUsers, latestSyncTime)
            }

            // shift cursor
            if (isFetchNeeded) {
                nextSyncPage = nextSyncPage.next
                // The next page is cached only after the current page is stored. A failure partway
                // through therefore resumes at the page that was not stored, not past it.
                colleagueRepository.cacheFetchSyncPageNumber(nextSyncPage)
            }
        } while (isFetchNeeded)

        // run after fetch all pages from server
        withContext(Dispatchers.IO) { (dataSource.repository as ColleagueLocalDataSource).deleteColleaguesWhereNotSynced() }
    }

    /**
     * The fetched user is wrapped, stored, and then returned as the same instance. If the fetch
     * throws, the stored Me is left as it was.
     */
    suspend fun syncMe(): Me {
        val user = withContext(Dispatchers.IO) { meRepository.fetchMeUser() }
        val newMe = Me(SynchronizedMe.from(user))

        withContext(Dispatchers.IO) {
            meRepository.store(newMe)
        }

        return newMe
    }
}
