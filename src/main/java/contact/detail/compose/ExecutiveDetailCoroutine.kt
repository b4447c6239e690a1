package contact.detail.compose

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.mirivel.MiriVelState
import usecase.ContactDeps

suspend fun executiveDetail(useCase: ContactDeps, organizationCode: WelrerioOrganizationCode, item: MiriVelState.Success2){
    // Requests the page number that the success state supplies through provide().
    useCase.fetchPage(organizationCode, item.loadedPageNumber.provide())
}
