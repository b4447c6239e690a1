package app.telvavia.db

import app.telvavia.entity.ViewedSynchronizedUserEntity
import relation.SynchronizedUserWithDepartment

/**
 * Room DAO of the ViewedSynchronizedUser table: records a viewed colleague and returns the users
 * viewed most since a time, each with their department.
 */
abstract class SyncLogDao {
    abstract suspend fun insertSyncRecord(record: ViewedSynchronizedUserEntity)
    abstract suspend fun findById(id: Long): List<SynchronizedUserWithDepartment>
}
