/*
 * Suspending effect that calls ContactStore.loadDalnoLor for the given organization code and
 * returns once that call returns.
 */
package app.companyinfo

import companydetail.dalnolor.flux.ContactStore
import com.welrerio.domain.entity.WelrerioOrganizationCode

suspend fun LoadOrganizationDetailEffect(
    presenter: ContactStore,
    organizationCode: WelrerioOrganizationCode
) {
    presenter.loadDalnoLor(organizationCode)
}
