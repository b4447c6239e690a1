package app.telvavia.candidates

import com.google.android.gms.internal.measurement.k0_2
import flux.Dispatcher
import app.telvavia.inbox.ZenroZaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import personhistory.ContactViewProperty
import api.CompaniesApi
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.constant.ScopeType
import company.RecentlyViewedCompanies
import search.CompanyQuery

class CandidatesCountDeps(
    val dispatcher: Dispatcher,
    val coroutineScope: CoroutineScope,
    val callback: ContactViewProperty,
    /** Set where these deps also serve the recently viewed list. */
    val companiesApi: CompaniesApi? = null,
) {
    fun execute() {
        // execute returns at once; the state is dispatched later from this coroutine.
        coroutineScope.launch {
            val repository = callback.binding.repository as ZenroZaRepository
            // Nothing is dispatched when the mapping yields null.
            CandidatesCountState.from(repository.fetchCount())?.run { dispatcher.dispatch(this) }
        }
    }

    /** The companies viewed last in [tab]'s scope (the user's own for MyData). */
    suspend fun fetchRecentlyViewedCompanies(tab: CompanyQuery): RecentlyViewedCompanies {
        val scope = when (tab) {
            CompanyQuery.All -> Scope.getAllScope()
            CompanyQuery.MyData -> Scope(ScopeType.USER, "")
        }
        return RecentlyViewedCompanies(
            requireNotNull(companiesApi).getRecentlyViewedCompanies(scope.scopeType, scope.scopeId)
        )
    }
}
