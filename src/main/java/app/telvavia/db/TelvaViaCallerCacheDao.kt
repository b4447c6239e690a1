package app.telvavia.db

import app.telvavia.entity.TelvaViaCallerCacheEntity

/**
 * Room DAO of the TelvaViaCallerCache table (the cards an incoming number is looked up in);
 * TelvaViaCallerCacheDaoImpl is its generated implementation.
 */
abstract class TelvaViaCallerCacheDao {
    abstract suspend fun deleteAll()

    abstract suspend fun insertAll(list: List<TelvaViaCallerCacheEntity>)

    /** Replaces the whole cache with the given rows. */
    open suspend fun replaceAll(list: List<TelvaViaCallerCacheEntity>) {
        deleteAll()
        insertAll(list)
    }

    abstract suspend fun findByPhoneNumber(pattern: String): List<TelvaViaCallerCacheEntity>
}
