package app.user

import fg0.g_2
import pb0.l_2

class UserSearchErrorHandler(
    private val repository: UserUseCase,
    private val pageSize: Int,
    private val forceRefresh: Boolean,
    private val userId: String,
    private val keyword: String,
    private val filters: List<String>
) : (Throwable) -> l_2<UsersResultWrapper> {
    /**
     * If caching is forbidden, the original error is passed on. Otherwise cached search results
     * are returned, still carrying the error that caused the fallback.
     */
    override fun invoke(throwable: Throwable): l_2<UsersResultWrapper> {
        return if (repository.cacheSettingLocalDataSource.loadCacheSetting().forbidCache) {
            l_2.c(throwable)
        } else {
            // 例外からキャッシュから引っ張ってくる
            val offset = 30 * pageSize
            g_2.a {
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
