/*
 * Handles a failed keyword search. When the cache setting forbids the cache, it re-emits the
 * error. Otherwise UserUseCase.searchUserList reads the keyword and filters from local storage and
 * returns the page with the original error attached.
 */
package app.user

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class UserSearchErrorHandler(
    private val repository: UserUseCase,
    private val pageSize: Int,
    private val forceRefresh: Boolean,
    private val userId: String,
    private val keyword: String,
    private val filters: List<String>
) : (Throwable) -> Single<UsersResultWrapper> {
    override fun invoke(throwable: Throwable): Single<UsersResultWrapper> {
        return if (repository.cacheSettingLocalDataSource.loadCacheSetting().forbidCache) {
            Single.error(throwable)
        } else {
            // 例外からキャッシュから引っ張ってくる
            val offset = 30 * pageSize
            // rxSingle runs the suspending search only when the Single is subscribed.
            rxSingle {
                repository.searchUserList(
                    forceRefresh,
                    userId,
                    keyword,
                    offset,
                    filters,
                    throwable
                )
            }
        }
    }
}
