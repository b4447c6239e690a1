package persondetailflux

import androidx.lifecycle.LifecycleCoroutineScope
import app.personDetail.ReloadPersonsContactsContext
import app.personDetail.ReloadPersonsContactsCoroutine
import app.persondetail.ui.UserSessionUseCase
import com.welrerio.domain.entity.PersonId
import screeninstance.Dispatcher

/**
 * Loads a person's contacts again for the person detail screen, which dispatches its loading
 * action on [dispatcher] and runs [reload] in [scope].
 */
class ReloadPersonsContactsActionCreator(
    val dispatcher: Dispatcher,
    val scope: LifecycleCoroutineScope,
    private val repository: UserSessionUseCase,
) {
    suspend fun reload(personId: PersonId) {
        ReloadPersonsContactsCoroutine(ReloadPersonsContactsContext(scope, dispatcher, repository), personId)()
    }
}
