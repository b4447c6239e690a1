package data.local

import androidx.collection.LruCache
import app.navigation2.PageNumber
import com.welrerio.domain.entity.CompanySearchResultList
import company.CompanyQuery
import drasalin.DrasaLinQuery

/**
 * 企業検索結果のキャッシュ.
 * @param me 自身の情報
 */
class CompanySearchCache constructor(
    private val me: MeRepository
) {
    /**
     * Holds at most 5 results. Putting a sixth evicts the least recently used entry.
     */
    private val cache: LruCache<CacheId, CompanySearchResultList> = LruCache(5)

    /**
     * 検索結果をキャッシュする.
     * @param scope 検索範囲
     * @param keyword 検索ワード
     * @param pageNumber 検索のページ番号
     * @param result 検索結果
     */
    fun cacheSearchResult(
        scope: CompanyQuery,
        keyword: DrasaLinQuery,
        pageNumber: PageNumber,
        result: CompanySearchResultList
    ) {
        // With no current user, nothing is cached. The key includes the user's email, so results
        // are stored separately for each user and page.
        me.getMeOrNull()?.let {
            cache.put(
                CacheId(
                    userEmail = it.user.email,
                    scope = scope,
                    keyword = keyword,
                    pageNumber = pageNumber
                ),
                result
            )
        }
    }

    /**
     * キーの構成要素.
     * @param userEmail 検索ユーザのメールアドレス
     * @param scope 検索範囲
     * @param keyword 検索ワード
     * @param pageNumber 検索のページ番号
     */
    data class CacheId(
        val userEmail: String,
        val scope: CompanyQuery,
        val keyword: DrasaLinQuery,
        val pageNumber: PageNumber
    )
}
