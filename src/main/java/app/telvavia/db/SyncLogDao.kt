package app.telvavia.db

import app.telvavia.entity.ViewedSynchronizedUserEntity

/**
 * Both methods return Any, so callers must cast the result.
 */
abstract class SyncLogDao {
    abstract suspend fun insertSyncRecord(record: ViewedSynchronizedUserEntity): Any
    abstract suspend fun findById(id: Long): Any
}
