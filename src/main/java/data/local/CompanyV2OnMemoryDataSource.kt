/*
 * Keeps the most recently pushed CompanyV2 in memory, keyed by the signed-in user's company id,
 * the user's email and the organization code. push reads the current user from MeRepository each
 * time it is called.
 */
package data.local

import android.content.SharedPreferences
import androidx.collection.LruCache
import com.welrerio.domain.entity.CompanyV2
import com.welrerio.domain.entity.WelrerioOrganizationCode

class CompanyV2OnMemoryDataSource(
    val me: MeRepository,
    preferences: SharedPreferences
) {

    /**
     * As a data class key, it matches only when all three fields are equal.
     */
    data class CacheId(
        val companyId: String,
        val userEmail: String,
        val soc: WelrerioOrganizationCode
    )
    /**
     * Capacity 1: a put with a different CacheId evicts the previous entry, so only the latest key
     * can hit.
     */
    val cache = LruCache<CacheId, CompanyV2>(1)

    /** Caches [company] under the signed-in user; without a user nothing is cached. */
    fun push(soc: WelrerioOrganizationCode, company: CompanyV2) {
        val me = this.me.getMeOrNull() ?: return
        cache.put(CacheId(me.user.companyId, me.user.email, soc), company)
    }
}
