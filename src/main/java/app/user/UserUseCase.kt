/*
 * Serves user portraits and cached user pages. The image calls hand the ImageView, the user id and
 * an optional modification date to PortraitLoader. The list and search methods read up to 30 users
 * at a given offset from SynchronizedUserLocalDataSource, with forceRefresh choosing the query.
 * They convert each row with UserForList.from. They then wrap the page and the originating error
 * in UsersResultWrapper, which the error handlers return as their fallback.
 */
package app.user

import android.widget.ImageView
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.domain.entity.UserForList
import app.navigation2.UserPage
import data.local.CacheSettingPreferences
import data.local.MeRepository
import data.local.SynchronizedUserLocalDataSource
import talladex.data.TallaDexRepositoryImpl
import image.PortraitLoader
import java.util.Date

class UserUseCase(
    internal val meLocalDataSource: MeRepository,
    val synchronizedUserLocalDataSource: SynchronizedUserLocalDataSource,
    val imageLoader: PortraitLoader,
    val cacheSettingLocalDataSource: CacheSettingPreferences,
    private val analytics: RepositoryHolder,
    val preferences: TallaDexRepositoryImpl
) {

    /**
     * Passes modifiedAt through to the loader, while loadUserImage passes null instead.
     */
    fun loadUserImageAt(imageView: ImageView, userId: String, modifiedAt: Date?) {
        imageLoader.loadPortraitRaw(imageView, userId, modifiedAt)
    }

    /** [loadUserImage] under the name the message list's rows call. */
    fun loadIcon(userId: String, imageView: ImageView) = loadUserImage(userId, imageView)

    fun loadUserImage(userId: String, imageView: ImageView) {
        imageLoader.loadPortraitRaw(imageView, userId, null)
    }

    suspend fun loadUserList(
        forceRefresh: Boolean,
        userId: String,
        offset: Int,
        loadedUsers: ArrayList<UserForList>,
        originError: Throwable?
    ): UsersResultWrapper {
        // forceRefresh switches to the query that also takes userId; both queries get a fresh copy
        // of the ids already loaded.
        val usersFromCache = if (!forceRefresh) {
            synchronizedUserLocalDataSource.findByIdRange(
                offset,
                30, ArrayList(loadedUsers.map { it.id })
            )
        } else {
            synchronizedUserLocalDataSource.findByPhoneAndIdRange(
                userId,
                offset,
                30, ArrayList(loadedUsers.map { it.id })
            )
        }
        val totalUserCount = synchronizedUserLocalDataSource.fetchCount()
        // The page reports what is left, so 100 stored and 40 loaded gives totalCount 60.
        val remainUserCount = totalUserCount - loadedUsers.size

        val usersForList = ArrayList<UserForList>(usersFromCache.size)
        usersFromCache.forEach {
            usersForList.add(UserForList.from(it))
        }
        return UsersResultWrapper(UserPage(totalCount = remainUserCount, users = usersForList), originError)
    }

    suspend fun searchUserList(
        forceRefresh: Boolean,
        userId: String,
        keyword: String,
        offset: Int,
        filters: List<String>,
        originError: Throwable?
    ): UsersResultWrapper {
        // Here forceRefresh picks the query that takes userId, and in both calls the limit 30
        // comes before offset.
        val usersFromCache = if (!forceRefresh) {
            synchronizedUserLocalDataSource.findByKeyword(
                keyword, 30, offset, filters
            )
        } else {
            synchronizedUserLocalDataSource.findByEmailAndPhone(
                userId, keyword, 30, offset, filters
            )
        }
        // Unlike loadUserList, this count is the whole store's and is not reduced by users already
        // shown.
        val totalUserCount = synchronizedUserLocalDataSource.fetchCount()

        val usersForList = ArrayList<UserForList>(usersFromCache.size)
        usersFromCache.forEach {
            usersForList.add(UserForList.from(it))
        }
        return UsersResultWrapper(UserPage(totalCount = totalUserCount, users = usersForList), originError)
    }
}
