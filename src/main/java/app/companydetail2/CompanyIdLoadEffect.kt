/*
 * Suspends while the fetch-company action creator runs for one company id, and returns its result.
 */
package app.companydetail2

import companydetail.flux.FetchCompanyActionCreator
import com.welrerio.domain.entity.CompanyId

suspend fun companyIdLoadEffect(
    repository: FetchCompanyActionCreator,
    companyId: CompanyId
) = repository.execute(companyId)
