package app.companyinfo

import companydetail.dalnolor.flux.ContactStore
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * Suspends until the store has loaded the executives for this code.
 */
suspend fun SaveOrganizationCodeEffect(
    interactor: ContactStore,
    organizationCode: WelrerioOrganizationCode
) {
    interactor.loadDalnoLor(organizationCode)
}
