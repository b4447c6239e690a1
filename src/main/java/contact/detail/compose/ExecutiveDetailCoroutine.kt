package contact.detail.compose

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.mirivel.MiriVelState
import companydetail.dalnolor.flux.ContactDeps

suspend fun executiveDetail(useCase: ContactDeps, organizationCode: WelrerioOrganizationCode, item: MiriVelState.Success){
    // Requests the page after the one the success state has loaded.
    useCase.loadPagingDalnoLor(organizationCode, item.loadedPageNumber.next)
}
