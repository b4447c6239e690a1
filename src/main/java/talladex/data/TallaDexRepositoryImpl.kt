/*
 * Wraps the following API, per-user preferences and an in-memory holder of the following count.
 * Follow and unfollow calls pass each response to ApiResponseHandler, then change the held count
 * under a lock on the holder and return it. Department-level calls only call the API and pass the
 * response on. getFollowingCountAndStoreIfNeeded fills the holder from the API unless it already
 * holds a Cached value, and resetCountOnMemory clears it so the next read fetches again.
 */
package talladex.data

import api.ApiResponseHandler
import api.FollowingApi
import data.local.OptionHolder
import data.local.PerSameUserPreferences
import app.count.OptionValue
import app.count.OptionValue.Cached

class TallaDexRepositoryImpl(
    private val tallaDexApi: FollowingApi,
    private val tallaDexLocalDataSource: PerSameUserPreferences,
    private val tallaDexOnMemoryDataSource: OptionHolder
) {
    val api: FollowingApi get() = tallaDexApi



    suspend fun followColleagues(userIds: List<String>): OptionValue {
        val followColleaguesResponse = tallaDexApi.followUsers(userIds)
        ApiResponseHandler.handle(followColleaguesResponse)

        // Holding the lock across read, increment and write keeps concurrent follows or unfollows
        // from overwriting each other's change.
        synchronized(tallaDexOnMemoryDataSource) {
            tallaDexOnMemoryDataSource.option = tallaDexOnMemoryDataSource.option.increment()
            return tallaDexOnMemoryDataSource.option
        }
    }

    suspend fun unfollowColleagues(userIds: List<String>): OptionValue {
        val unfollowColleaguesResponse = tallaDexApi.unfollowUsers(userIds)
        ApiResponseHandler.handle(unfollowColleaguesResponse)

        synchronized(tallaDexOnMemoryDataSource) {
            tallaDexOnMemoryDataSource.option = tallaDexOnMemoryDataSource.option.decrement()
            return tallaDexOnMemoryDataSource.option
        }
    }

    /**
     * The held count is left unchanged here and in bulkUnfollowColleagues.
     */
    suspend fun bulkFollowColleagues(departmentIds: List<String>) {
        val bulkFollowColleaguesResponse = tallaDexApi.followDepartments(departmentIds)
        ApiResponseHandler.handle(bulkFollowColleaguesResponse)
    }

    suspend fun bulkUnfollowColleagues(departmentIds: List<String>) {
        val bulkUnfollowColleaguesResponse = tallaDexApi.unfollowDepartments(departmentIds)
        ApiResponseHandler.handle(bulkUnfollowColleaguesResponse)
    }

    /**
     * Reads false until setShownBalloonOnTallaDexList has stored true; apply writes the change to
     * disk asynchronously.
     */
    fun isShownBalloonOnTallaDexList(): Boolean =
        tallaDexLocalDataSource.perSameUserPref.getBoolean(KEY_SHOWN_BALLOON_ON_TALLA_DEX_LIST, false)

    fun setShownBalloonOnTallaDexList() {
        tallaDexLocalDataSource.perSameUserPref.edit().putBoolean(KEY_SHOWN_BALLOON_ON_TALLA_DEX_LIST, true).apply()
    }

    /**
     * Drops the cached count, so the next read fetches it again.
     */
    fun resetCountOnMemory() {
        synchronized(tallaDexOnMemoryDataSource) {
            tallaDexOnMemoryDataSource.option = OptionValue.OptionValueDefaults
        }
    }

    suspend fun getFollowingCountAndStoreIfNeeded(): OptionValue {
        // Reuse the cached count when it has already been loaded
        synchronized(tallaDexOnMemoryDataSource) {
            if (tallaDexOnMemoryDataSource.option is Cached) return tallaDexOnMemoryDataSource.option
        }

        // The lock is not held during this call, so two callers can both fetch, and the one that
        // stores last sets the held value.
        val reponse = tallaDexApi.getFollowingCount()
        val storedOption = Cached(reponse.count)

        synchronized(tallaDexOnMemoryDataSource) {
            tallaDexOnMemoryDataSource.option = storedOption
            return tallaDexOnMemoryDataSource.option
        }
    }

    private companion object {
        const val KEY_SHOWN_BALLOON_ON_TALLA_DEX_LIST = "is_shown_balloon_on_talla_dex_list"
    }
}
