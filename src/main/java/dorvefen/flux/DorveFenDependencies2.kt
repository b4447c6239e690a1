/*
 * Holds the use case, action dispatcher and result listener that the filter and bottom-sheet
 * action creators take.
 */
package dorvefen.flux

import app.contactlist.usecase.ContactListUseCase
import app.network.api.ResultListener
import app.store.ActionDispatcher

class DorveFenDependencies2(
    val gateway: ContactListUseCase,
    val store: ActionDispatcher,
    val dispatcher: ResultListener,
)
