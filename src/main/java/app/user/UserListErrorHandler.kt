package app.user

import com.welrerio.domain.entity.UserForList
import fg0.g_2
import pb0.l_2

class UserListErrorHandler(
    private val repository: UserUseCase,
    private val pageSize: Int,
    private val forceRefresh: Boolean,
    private val userId: String,
    private val loadedUsers: ArrayList<UserForList>
) : (Throwable) -> l_2<UsersResultWrapper> {
    /**
     * If caching is forbidden, the original error is passed on. Otherwise a cached page is
     * returned with that error attached.
     */
    override fun invoke(throwable: Throwable): l_2<UsersResultWrapper> {
        return if (repository.cacheSettingLocalDataSource.loadCacheSetting().forbidCache) {
            l_2.c(throwable)
        } else {
            // 例外からキャッシュから引っ張ってくる
            val offset = 30 * pageSize
            g_2.a {
                repository.loadUserList(forceRefresh, userId, offset, loadedUsers, throwable)
            }
        }
    }
}
