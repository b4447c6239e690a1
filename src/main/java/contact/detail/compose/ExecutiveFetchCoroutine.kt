/*
 * Starts the initial executive load for one organization. It exists both as a plain suspend
 * function and as a suspend lambda object that ignores its scope argument and forwards its stored
 * arguments.
 */
package contact.detail.compose

import com.welrerio.domain.entity.WelrerioOrganizationCode
import companydetail.dalnolor.flux.ContactStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun executiveFetch(useCase: ContactStore, organizationCode: WelrerioOrganizationCode){
    useCase.loadDalnoLor(organizationCode)
}

/** The fetch as the coroutine body a launch takes; [completion] is unused. */
class ExecutiveFetchCoroutine(
    private val useCase: ContactStore,
    private val organizationCode: WelrerioOrganizationCode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = executiveFetch(useCase, organizationCode)
}
