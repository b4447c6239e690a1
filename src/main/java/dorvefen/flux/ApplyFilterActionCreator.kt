/*
 * Applies a contact-list filter. It first saves the filter through the use case's repository, then
 * dispatches ApplyFilterAction to the store, and last reports an analytics event describing the
 * chosen filter.
 */
package dorvefen.flux

import app.analytics.ApplyFilterOptionOnMyContactListEvent
import app.contactlist.usecase.ContactListUseCase
import app.network.api.ResultListener
import app.store.ActionDispatcher
import contactfilter.AttendedContactFilter

class ApplyFilterActionCreator constructor(
    private val gateway: ContactListUseCase,
    private val store: ActionDispatcher,
    private val dispatcher: ResultListener,
) {
    // ActionCreator
    suspend fun execute(filter: AttendedContactFilter) {
        with(gateway) {
            with(repository) {
                with(filter) {

                    saveFilter(filter = filter)
                }
            }
        }
        // Dispatch starts only after saveFilter returns. If saving throws, neither the action nor
        // the analytics event is sent.
        with(store) {
            dispatch(
                action = ApplyFilterAction
            )
            with(dispatcher) {
                with(filter) {
                    dispatcher.onResult(
                        event = ApplyFilterOptionOnMyContactListEvent(
                            selectedContactTypes = contactMethods,
                            excludeEmptyMemo = hasMemo,
                            selectedContactRelationType = status
                        ),
                    )
                }

            }
        }
    }
}
