package app.telvavia.db

import app.telvavia.entity.SynchronizedUserEntity
import relation.SynchronizedUserWithDepartment

/**
 * Room DAO of the SynchronizedUser table (colleagues synced from the server); SynchronizedUserDao2
 * is its generated implementation.
 */
abstract class SynchronizedUserDao {
    abstract suspend fun countAll(): Int

    /** Clears every user's sync flag. */
    abstract suspend fun updateAllToNotSynced()

    /** Deletes the user with this id. */
    abstract suspend fun findById(id: String)

    abstract suspend fun existsById(id: String): Boolean

    /** Inserts the user. */
    abstract suspend fun insertUser(entity: SynchronizedUserEntity)

    /** Updates the user's row; returns the number of rows updated. */
    abstract suspend fun insertUsers(entity: SynchronizedUserEntity): Int

    /** Deletes the users whose sync flag is clear. */
    abstract suspend fun deleteColleaguesWhereNotSynced()

    /** Updates each user's row, inserting it where none was updated. */
    open suspend fun upsertAll(list: List<SynchronizedUserEntity>) {
        for (entity in list) {
            if (insertUsers(entity) == 0) {
                insertUser(entity)
            }
        }
    }

    abstract suspend fun findByIdRange(offset: Int, limit: Int, ids: ArrayList<String>): List<SynchronizedUserWithDepartment>

    abstract suspend fun findByPhoneAndIdRange(departmentId: String, offset: Int, limit: Int, ids: ArrayList<String>): List<SynchronizedUserWithDepartment>

    abstract suspend fun findByEmailAndPhone(departmentId: String, keyword: String, limit: Int, offset: Int, ids: List<String>): List<SynchronizedUserWithDepartment>

    abstract suspend fun findByPhone(phoneNumber: String, limit: Int): List<SynchronizedUserWithDepartment>

    abstract suspend fun findByKeyword(keyword: String, limit: Int, offset: Int, ids: List<String>): List<SynchronizedUserWithDepartment>
}
