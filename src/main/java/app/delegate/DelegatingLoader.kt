/*
 * Implements SummaryApi by passing fetchSummary straight to a RepositoryF and returning its
 * possibly null MeUser unchanged.
 */
package app.delegate

import app.auth.MeUser
import app.network.api.SummaryApi
import repository.RepositoryF

class DelegatingLoader(
    val delegate: RepositoryF,
) : SummaryApi {

    override suspend fun fetchSummary(): MeUser? {
        return delegate.fetchSummary()
    }
}
