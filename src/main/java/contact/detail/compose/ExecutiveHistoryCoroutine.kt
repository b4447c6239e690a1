package contact.detail.compose

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.mirivel.MiriVelState
import companydetail.dalnolor.flux.ContactDeps

suspend fun executiveHistory(useCase: ContactDeps, organizationCode: WelrerioOrganizationCode, item: MiriVelState.Success){
    // Fetches the page after the state's loadedPageNumber.
    useCase.loadPagingDalnoLor(organizationCode, item.loadedPageNumber.next)
}
