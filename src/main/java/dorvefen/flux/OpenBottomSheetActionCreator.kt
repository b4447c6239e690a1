/*
 * Reads the saved filter from the repository, dispatches it inside OpenBottomSheetAction, and then
 * reports an analytics event for the opened sheet.
 */
package dorvefen.flux

import app.analytics.OpenFilterBottomSheetEvent
import app.contactlist.usecase.ContactListUseCase
import app.network.api.ResultListener
import app.store.ActionDispatcher

class OpenBottomSheetActionCreator constructor(
    private val gateway: ContactListUseCase,
    private val store: ActionDispatcher,
    private val dispatcher: ResultListener
) {
    // ActionCreator
    suspend fun execute() {
        with(gateway) {
            // The dispatch waits for getFilter to return. If it throws, neither the action nor the
            // event is sent.
            repository.getFilter().let { filter ->
                with(store) {
                    dispatch(
                        action = OpenBottomSheetAction(filter)
                    )
                }
                with(dispatcher) {
                    onResult(
                        event = OpenFilterBottomSheetEvent()
                    )
                }
            }
        }
    }
}
