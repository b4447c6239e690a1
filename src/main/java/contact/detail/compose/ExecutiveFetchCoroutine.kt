package contact.detail.compose

import com.welrerio.domain.entity.WelrerioOrganizationCode
import usecase.ContactStore

/**
 * Suspends until the store's fetch for this organization code returns.
 */
suspend fun executiveFetch(useCase: ContactStore, organizationCode: WelrerioOrganizationCode){
    useCase.fetch(organizationCode)
}
