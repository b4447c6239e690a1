package me

import api.AccountsApi
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.Uuid
import data.local.MeLocalDataSource
import data.local.MeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeRepositoryImpl(
    private val meLocalDataSource: MeLocalDataSource,
    private val accountsApi: AccountsApi,
) {

    /** The signed-in user's store over the same local data source. */
    val repository: data.local.MeRepository get() = data.local.MeRepository(meLocalDataSource)

    /** The signed-in user's local stores, for the readers of what is kept there (the card languages). */
    val source: MeRepository get() = MeRepository(meLocalDataSource)

    fun getMe(): Me {
        // Throws IllegalStateException when no Me is stored locally.
        return checkNotNull(meLocalDataSource.getMeOrNull())
    }

    fun getUserId(): String {
        return meLocalDataSource.getMeNonNull().user.id
    }

    /**
     * Returns null when the stored record has no uuid.
     */
    fun getUuid(): Uuid? = meLocalDataSource.currentSource.getAccessToken()?.let { Uuid(it) }

    suspend fun fetchMeUser() = withContext(Dispatchers.IO) {
        accountsApi.getUser().item
    }

    suspend fun store(me: Me) {
        withContext(Dispatchers.IO) {
            meLocalDataSource.currentSource.saveMe(me)
        }
    }
}
