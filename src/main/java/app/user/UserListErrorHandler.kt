/*
 * Handles a failed user-list load. When the cache setting forbids the cache, it re-emits the
 * original error. Otherwise it reads a page from local storage through UserUseCase.loadUserList
 * and carries the error along.
 */
package app.user

import com.welrerio.domain.entity.UserForList
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class UserListErrorHandler(
    private val repository: UserUseCase,
    private val pageSize: Int,
    private val forceRefresh: Boolean,
    private val userId: String,
    private val loadedUsers: ArrayList<UserForList>
) : (Throwable) -> Single<UsersResultWrapper> {
    override fun invoke(throwable: Throwable): Single<UsersResultWrapper> {
        return if (repository.cacheSettingLocalDataSource.loadCacheSetting().forbidCache) {
            Single.error(throwable)
        } else {
            // 例外からキャッシュから引っ張ってくる
            val offset = 30 * pageSize
            rxSingle {
                repository.loadUserList(forceRefresh, userId, offset, loadedUsers, throwable)
            }
        }
    }
}
