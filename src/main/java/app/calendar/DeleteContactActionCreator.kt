/*
 * Deletes one contact by id and dispatches ProgressAction before and after the repository call.
 * DeleteContactStore turns these actions into states.
 */
package app.calendar

import app.error.ApiErrorHandler
import app.model.company.ContactUseCase
import actioncreator.ScreenInstanceApiActionCreator1
import com.welrerio.domain.entity.ContactId
import screeninstance.Dispatcher
import kotlinx.coroutines.CoroutineScope

class DeleteContactActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val useCase: ContactUseCase,
) : ScreenInstanceApiActionCreator1<ContactId>() {
    override suspend fun createActions(payload1: ContactId) {
        dispatcher.dispatch(ProgressAction.ShowProgressAction)
        // If deletion throws, ForceFinishAction is never dispatched, so the state stays
        // PROGRESS_SHOWN until an ErrorAction changes it.
        useCase.contactRepository.deleteContact(payload1)
        dispatcher.dispatch(ProgressAction.ForceFinishAction)
    }
}
