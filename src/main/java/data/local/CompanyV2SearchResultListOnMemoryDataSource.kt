package data.local

import android.content.SharedPreferences
import androidx.collection.LruCache
import app.navigation2.PageNumber
import com.welrerio.domain.entity.CompanyV2SearchResultList

/**
 * In memory data source to hold recent [CompanyV2SearchResultList].
 */
class CompanyV2SearchResultListOnMemoryDataSource(
    private val me: MeRepository,
    preferences: SharedPreferences
) {
    /**
     * Cache key to identify the search result.
     */
    data class CacheId(
        val userEmail: String,
        val query: String,
        val pageNumber: PageNumber
    )
    /**
     * Keeps the total count with its page, so one cache hit returns both.
     */
    data class CompanyV2SearchResultListWithTotalCount(
        val totalCount: Int,
        val companyV2SearchResultList: CompanyV2SearchResultList
    )

    /**
     * Keeps at most five pages; adding a sixth CacheId evicts the least recently used one.
     */
    private val searchCache = LruCache<CacheId, CompanyV2SearchResultListWithTotalCount >(5)

    /** The signed-in user's repository, whose email keys the cache. */
    val meRepository: MeRepository get() = me

    fun get(key: CacheId): CompanyV2SearchResultListWithTotalCount? = searchCache.get(key)

    fun put(key: CacheId, value: CompanyV2SearchResultListWithTotalCount) {
        searchCache.put(key, value)
    }
}
