package contact.detail.compose

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.mirivel.MiriVelState
import companydetail.dalnolor.flux.ContactDeps
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun executiveDetail(useCase: ContactDeps, organizationCode: WelrerioOrganizationCode, item: MiriVelState.Success){
    // Requests the page after the one the success state has loaded.
    useCase.loadPagingDalnoLor(organizationCode, item.loadedPageNumber.next)
}

/** The next-page fetch as the coroutine body a launch takes; [completion] is unused. */
class ExecutiveDetailCoroutine(
    private val useCase: ContactDeps,
    private val organizationCode: WelrerioOrganizationCode,
    private val item: MiriVelState.Success,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = executiveDetail(useCase, organizationCode, item)
}
