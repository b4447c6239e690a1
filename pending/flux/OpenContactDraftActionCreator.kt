package flux

import app.flux.ActionDispatcher
import dorvefen.flux.AttendedContactDraftListItemTapAction
import model.AttendedContactDraftId

/**
 * A draft row tapped in the attended list: its store asks the screen to open the draft in the
 * contact edit form.
 */
class OpenContactDraftActionCreator(
    private val dispatcher: ActionDispatcher,
) {
    suspend fun execute(contactDraftId: AttendedContactDraftId) {
        dispatcher.dispatch(AttendedContactDraftListItemTapAction(contactDraftId))
    }
}
