package persondetailflux

import androidx.lifecycle.LifecycleCoroutineScope
import app.personDetail.ReloadPersonsRelatedUsersContext
import app.personDetail.ReloadPersonsRelatedUsersCoroutine
import app.persondetail.ui.UserSessionUseCase
import com.welrerio.domain.entity.PersonId
import screeninstance.Dispatcher

/**
 * Loads a person's related users again for the person detail screen, which dispatches its loading
 * action on [dispatcher] and runs [reload] in [scope].
 */
class ReloadPersonsRelatedUsersActionCreator(
    val dispatcher: Dispatcher,
    val scope: LifecycleCoroutineScope,
    private val repository: UserSessionUseCase,
) {
    suspend fun reload(personId: PersonId) {
        ReloadPersonsRelatedUsersCoroutine(ReloadPersonsRelatedUsersContext(scope, dispatcher, repository), personId)()
    }
}
