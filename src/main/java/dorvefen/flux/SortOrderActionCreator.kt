/*
 * Turns a chosen sort order into a store action, then reports one analytics event matched to that
 * order.
 */
package dorvefen.flux

import app.analytics.TapComingVisitButtonOnContactList
import app.analytics.TapCompanySortOnContactList
import app.analytics.TapDateSortOnContactList
import app.analytics.TapNameSortOnContactList
import app.network.api.ResultListener
import app.store.ActionDispatcher
import dorvefen.flux.SortOrderSelectedAction.SortOrder

class SortOrderActionCreator constructor(
    private val store: ActionDispatcher,
    private val dispatcher: ResultListener,

) {
    fun onSortOrderSelected(sortOrder: SortOrder) {
        with(store) {
            // The action is dispatched before the analytics report, and both happen synchronously
            // within this call.
            dispatch(
                action = SortOrderSelectedAction(
                    sortOrder = sortOrder
                )
            )
            dispatcher.onResult(
                event = when (sortOrder) {
                    SortOrder.By_NAME -> TapNameSortOnContactList()
                    SortOrder.BY_COMPANY -> TapCompanySortOnContactList()
                    SortOrder.BY_COMING_VISIT -> TapComingVisitButtonOnContactList()
                    SortOrder.BY_DATE -> TapDateSortOnContactList()
                }
            )
        }
    }
}
