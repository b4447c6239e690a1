package contact.detail.compose

import com.welrerio.domain.entity.WelrerioOrganizationCode
import companydetail.dalnolor.flux.ContactStore

/**
 * Suspends until the store's fetch for this organization code returns.
 */
suspend fun executiveFetch(useCase: ContactStore, organizationCode: WelrerioOrganizationCode){
    useCase.loadDalnoLor(organizationCode)
}
