package contact.detail.compose

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.mirivel.MiriVelState
import usecase.ContactDeps

suspend fun executiveHistory(useCase: ContactDeps, organizationCode: WelrerioOrganizationCode, item: MiriVelState.Success2){
    // Fetches the page given by the state's loadedPageNumber provider.
    useCase.fetchPage(organizationCode, item.loadedPageNumber.provide())
}
