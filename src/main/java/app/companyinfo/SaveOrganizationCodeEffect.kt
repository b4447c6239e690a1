package app.companyinfo

import app.compose.ContactStore
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * Suspends until the store's execute returns for this code.
 */
suspend fun SaveOrganizationCodeEffect(
    interactor: ContactStore,
    organizationCode: WelrerioOrganizationCode
) {
    interactor.execute(organizationCode)
}
