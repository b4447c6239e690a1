package app.telvavia.db

import app.telvavia.entity.SynchronizedUserEntity
import relation.SynchronizedUserWithDepartment

/**
 * Room DAO of the SynchronizedUser table (colleagues synced from the server); SynchronizedUserDao2
 * is its generated implementation.
 */
abstract class SynchronizedUserDao {
    abstract suspend fun countAll(): Int

    abstract suspend fun deleteAll()

    /** Deletes the user with this id. */
    abstract suspend fun findById(id: String)

    abstract suspend fun existsById(id: String): Boolean

    /** Inserts the user. */
    abstract suspend fun insertUser(entity: SynchronizedUserEntity)

    /** Updates the user's row; returns the number of rows updated. */
    abstract suspend fun insertUsers(entity: SynchronizedUserEntity): Int

    abstract suspend fun deleteWhereNotSynced()

    /** Updates each user's row, inserting it where none was updated. */
    open suspend fun saveAll(list: List<SynchronizedUserEntity>) {
        for (entity in list) {
            if (insertUsers(entity) == 0) {
                insertUser(entity)
            }
        }
    }

    abstract suspend fun listExcludingIds(offset: Int, limit: Int, ids: ArrayList<String>): List<SynchronizedUserWithDepartment>

    abstract suspend fun listSortedByDepartment(departmentId: String, offset: Int, limit: Int, ids: ArrayList<String>): List<SynchronizedUserWithDepartment>

    abstract suspend fun searchByNameAndDepartment(departmentId: String, keyword: String, offset: Int, limit: Int, ids: List<String>): List<SynchronizedUserWithDepartment>

    abstract suspend fun searchByPhoneNumber(phoneNumber: String, limit: Int): List<SynchronizedUserWithDepartment>

    abstract suspend fun searchExcludingIds(keyword: String, offset: Int, limit: Int, ids: List<String>): List<SynchronizedUserWithDepartment>
}
