package data.local

import android.content.SharedPreferences
import androidx.collection.LruCache
import com.welrerio.domain.entity.CompanyV2
import com.welrerio.domain.entity.WelrerioOrganizationCode

class CompanyV2OnMemoryDataSource(
    private val me: MeRepository,
    preferences: SharedPreferences
) {

    data class CacheId(
        val companyId: String,
        val userEmail: String,
        val soc: WelrerioOrganizationCode
    )
    /**
     * Holds only one entry, so caching another CacheId evicts the previously cached company.
     */
    private val cache = LruCache<CacheId, CompanyV2>(1)
}
