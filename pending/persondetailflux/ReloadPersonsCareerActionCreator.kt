package persondetailflux

import androidx.lifecycle.LifecycleCoroutineScope
import app.personDetail.ReloadPersonsCareerContext
import app.personDetail.ReloadPersonsCareerCoroutine
import app.persondetail.ui.UserSessionUseCase
import com.welrerio.domain.entity.PersonId
import screeninstance.Dispatcher

/**
 * Loads a person's careers again for the person detail screen, which dispatches its loading
 * action on [dispatcher] and runs [reload] in [scope].
 */
class ReloadPersonsCareerActionCreator(
    val dispatcher: Dispatcher,
    val scope: LifecycleCoroutineScope,
    private val repository: UserSessionUseCase,
) {
    suspend fun reload(personId: PersonId) {
        ReloadPersonsCareerCoroutine(ReloadPersonsCareerContext(scope, dispatcher, repository), personId)()
    }
}
