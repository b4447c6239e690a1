package data.local

import com.welrerio.domain.entity.SynchronizedUser

/** The synced-colleague store under the name the colleague sync uses. */
typealias ColleagueLocalDataSource = SynchronizedUserLocalDataSource

/** Clears every colleague's sync flag before a full colleague sync stores its pages. */
suspend fun SynchronizedUserLocalDataSource.clearSyncPage() = updateAllToNotSynced()

/** Stores one fetched page, its numbers normalized for the region. */
suspend fun SynchronizedUserLocalDataSource.storeColleagues(users: List<SynchronizedUser>, regionCode: String) =
    store(users, regionCode)

/** Deletes the colleagues the finished sync did not store again. */
suspend fun SynchronizedUserLocalDataSource.deleteColleaguesWhereNotSynced() = dao.deleteColleaguesWhereNotSynced()
