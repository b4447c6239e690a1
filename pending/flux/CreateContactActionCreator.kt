package flux

import app.flux.ActionDispatcher

/**
 * The contact list's create menu: the kind the user picked goes to the list's store, which asks
 * the screen to open the matching form.
 */
class CreateContactActionCreator(
    private val dispatcher: ActionDispatcher,
) {
    suspend fun execute(option: CreateContactAction.Type) {
        dispatcher.dispatch(CreateContactAction(option))
    }
}
