package data.local

import android.content.SharedPreferences
import app.navigation2.PageNumber
import com.welrerio.domain.entity.MiriVelList
import com.welrerio.domain.entity.WelrerioOrganizationCode

class CompanyExecutivesOnMemoryDataSource(
    private val me: MeLocalDataSource,
    preferences: SharedPreferences,
) {

    /**
     * Entries are keyed by CacheId, so a different signed-in email never reads another account's
     * entry.
     */
    private val cache = w0.v_2<CacheId, MiriVelList>(1)

    data class CacheId(
        val userEmail: String,
        val soc: WelrerioOrganizationCode,
        val pageNumber: PageNumber,
    )

    suspend fun maybeGet(
        soc: WelrerioOrganizationCode,
        pageNumber: PageNumber,
    ): MiriVelList? {
        // With no signed-in user email no lookup is made and null is returned.
        val email = me.fetchMe()?.user?.email ?: return null
        return cache.c(CacheId(email, soc, pageNumber))
    }

    suspend fun push(
        soc: WelrerioOrganizationCode,
        pageNumber: PageNumber,
        companyExecutives: MiriVelList,
    ) {
        // With no current Me the list is dropped and nothing is stored.
        me.fetchMe()?.let {
            cache.d(CacheId(it.user.email, soc, pageNumber), companyExecutives)
        }
    }
}
