package repository

import app.auth.MeUser

/** The repository that DelegatingLoader forwards the summary request to. */
interface RepositoryF {
    suspend fun fetchSummary(): MeUser?
}
