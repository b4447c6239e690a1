/*
 * Suspends while the familiar-users action creator runs for one company id, and returns whatever
 * execute returns.
 */
package app.companydetail2

import companydetail.flux.FetchCompanyFamiliarUsersActionCreator
import com.welrerio.domain.entity.CompanyId

suspend fun companyInfoLoadEffect(
    repository: FetchCompanyFamiliarUsersActionCreator,
    companyId: CompanyId
) = repository.execute(companyId)
