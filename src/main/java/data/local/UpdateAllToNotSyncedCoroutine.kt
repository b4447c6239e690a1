/*
 * Forwards to the user DAO's updateAllToNotSynced call, with no arguments or result.
 */
package data.local

suspend fun SynchronizedUserLocalDataSource.updateAllToNotSynced() {
    dao.updateAllToNotSynced()
}
