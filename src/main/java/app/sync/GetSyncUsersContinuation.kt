/*
 * Fetches one page of users to sync by passing the page number to the repository's user API.
 */
package app.sync

import app.navigation2.PageNumber

internal suspend fun getSyncUsersContinuation(repository: SyncRepositoryImpl, request: PageNumber) =
    repository.usersApi.syncUsers(request.number)
