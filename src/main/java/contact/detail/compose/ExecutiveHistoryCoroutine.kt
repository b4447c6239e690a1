package contact.detail.compose

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.mirivel.MiriVelState
import companydetail.dalnolor.flux.ContactDeps
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun executiveHistory(useCase: ContactDeps, organizationCode: WelrerioOrganizationCode, item: MiriVelState.Success){
    // Fetches the page after the state's loadedPageNumber.
    useCase.loadPagingDalnoLor(organizationCode, item.loadedPageNumber.next)
}

/** The next-page fetch as the coroutine body a launch takes; [completion] is unused. */
class ExecutiveHistoryCoroutine(
    private val useCase: ContactDeps,
    private val organizationCode: WelrerioOrganizationCode,
    private val item: MiriVelState.Success,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = executiveHistory(useCase, organizationCode, item)
}
