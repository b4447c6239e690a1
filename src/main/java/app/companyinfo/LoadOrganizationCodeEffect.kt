/*
 * Suspending effect that hands the organization code straight to
 * FetchCompanyV2ActionCreator.execute and returns when that call returns.
 */
package app.companyinfo

import companydetails.flux.FetchCompanyV2ActionCreator
import com.welrerio.domain.entity.WelrerioOrganizationCode

suspend fun LoadOrganizationCodeEffect(
    interactor: FetchCompanyV2ActionCreator,
    organizationCode: WelrerioOrganizationCode
) {
    interactor.execute(organizationCode)
}
