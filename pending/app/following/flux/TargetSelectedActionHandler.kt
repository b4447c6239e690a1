/*
 * Handles a switch between the colleague and company targets. It dispatches TargetSelectedAction
 * first and then, if a summary can be fetched, reports a ContactSelectedEvent with the summary
 * title and the matching target.
 */
package app.following.flux

import app.analytics.ContactSelectedEvent
import app.network.api.ResultListener
import app.network.api.SummaryApi
import app.store.ActionDispatcher

internal class TargetSelectedActionHandler(
  private val dispatcher: ActionDispatcher,
  private val eventSink: ResultListener,
  private val selectedTargetSource: SummaryApi,
) {

  suspend fun execute(selected: TargetSelectedAction.TargetSelection) {
    dispatcher.dispatch(TargetSelectedAction(selected))

    // A null summary skips the analytics event, but the action has already been dispatched.
    selectedTargetSource.fetchSummary()?.let {
      val selectionType = when (selected) {
        TargetSelectedAction.TargetSelection.Colleague -> ContactSelectedEvent.Target.Colleague
        TargetSelectedAction.TargetSelection.Company -> ContactSelectedEvent.Target.Company
      }
      eventSink.onResult(ContactSelectedEvent(it.title, selectionType))
    }
  }
}
