package store

import action.ErrorAction
import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.repository.ContactRepository
import com.welrerio.domain.entity.ContactId
import event.Action
import kotlinx.coroutines.CoroutineScope
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** Steps of deleting the shown contact. */
sealed class DeleteContactAction : Action {
    object Started : DeleteContactAction()
    object Deleted : DeleteContactAction()
}

/** Deletes one contact; a failure goes to the error handler, which reports it to the screen. */
class ContactDeleteActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val contactRepository: ContactRepository,
) : ScreenInstanceApiActionCreator1<ContactId>() {
    fun dispatch(contactId: ContactId) = execute(contactId)

    override suspend fun createActions(contactId: ContactId) {
        dispatcher.dispatch(DeleteContactAction.Started)
        contactRepository.deleteContact(contactId)
        dispatcher.dispatch(DeleteContactAction.Deleted)
    }
}

data class DeleteContactState(val isDeleting: Boolean)

sealed class DeleteContactEvent {
    object Success : DeleteContactEvent()
}

/**
 * Whether a delete is running, and the one-off success that closes the screen. A failed delete
 * only ends the running state.
 */
class DeleteContactStateAndEventStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<DeleteContactState, DeleteContactEvent>(dispatcher, screenInstanceId, DeleteContactState(false)) {
    override fun handleAction(action: Action) {
        when (action) {
            DeleteContactAction.Started -> setState(DeleteContactState(true))
            DeleteContactAction.Deleted -> {
                setState(DeleteContactState(false))
                emitEvent(DeleteContactEvent.Success)
            }
            is ErrorAction -> if (action.payload.from is ContactDeleteActionCreator) {
                setState(DeleteContactState(false))
            }
        }
    }
}
