package bizcardcaller

import app.telvavia.db.TelvaViaCallerCacheDao
import com.welrerio.domain.entity.TelvaViaCallerCache
import data.local.RefreshTelvaViaCaller
import data.local.TelvaViaCallerFindByPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cached callers (cards an incoming number is looked up in) over the TelvaViaCallerCache DAO;
 * each method runs its action bound to this source on Dispatchers.IO.
 */
class TelvaViaCallerLocalDataSource(
    val dao: TelvaViaCallerCacheDao,
) {
    /** Replaces the whole cache with the given callers. */
    suspend fun saveTelvaViaCallerCaches(callers: List<TelvaViaCallerCache>) =
        withContext(Dispatchers.IO) { RefreshTelvaViaCaller(this@TelvaViaCallerLocalDataSource, callers).invoke() }

    suspend fun findByPhoneNumber(phoneNumber: String): List<TelvaViaCallerCache> =
        withContext(Dispatchers.IO) { TelvaViaCallerFindByPhoneNumber(this@TelvaViaCallerLocalDataSource, phoneNumber).invoke() }
}

/** The caller history and the caller-cache actions name the same source by this name. */
typealias TelvaViaCallerDaoHolder = TelvaViaCallerLocalDataSource
