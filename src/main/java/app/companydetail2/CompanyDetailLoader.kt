/*
 * Holds a company id and an action creator, and when invoked as a suspend (CoroutineScope) -> Unit
 * passes the id to the creator's execute.
 */
package app.companydetail2

import companydetail.flux.InitialLoadCompanyBizCardsActionCreator
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the initial load action for a company.
 */
class CompanyDetailLoader(
    val repository: InitialLoadCompanyBizCardsActionCreator,
    val companyId: CompanyId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.execute(companyId);
    }
}
