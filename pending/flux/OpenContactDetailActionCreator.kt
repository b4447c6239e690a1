package flux

import app.flux.ActionDispatcher
import com.welrerio.domain.entity.ContactId
import dorvefen.flux.DorveFenItemTapAction

/**
 * A contact row tapped in the attended list: its store asks the screen to open the contact's
 * detail.
 */
class OpenContactDetailActionCreator(
    private val dispatcher: ActionDispatcher,
) {
    suspend fun execute(contactId: ContactId) {
        dispatcher.dispatch(DorveFenItemTapAction(contactId))
    }
}
