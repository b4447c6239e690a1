/*
 * Caches one string in memory, keyed by the current user's email and a company id.
 */
package data.local

import androidx.collection.LruCache
import com.welrerio.domain.entity.CompanyId

class CompanyAnalysisReportOnMemoryDataSource (val me: MeRepository) {
    data class CacheId(
        val userEmail: String, val companyId: CompanyId
    )

    /**
     * The capacity is 1, so a put under a different key evicts the earlier entry.
     */
    val cache = LruCache<CacheId, String>(1)

    fun put(companyId: CompanyId, email: String) {
        /**
         * With no current user there is no email to key on, so nothing is stored.
         */
        val me = this.me.getMeOrNull() ?: return
        cache.put(CacheId(me.user.email, companyId), email)
    }
}
