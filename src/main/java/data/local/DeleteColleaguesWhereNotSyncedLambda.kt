/*
 * Wraps the DAO's deleteColleaguesWhereNotSynced call as a suspending invokable object.
 */
package data.local

import app.telvavia.db.SynchronizedUserDao

internal class DeleteColleaguesWhereNotSyncedLambda(
    val _self: SynchronizedUserDao,
) {

    suspend operator fun invoke() {
        _self.deleteColleaguesWhereNotSynced()
    }
}
