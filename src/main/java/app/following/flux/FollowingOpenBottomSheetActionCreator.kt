/*
 * Opens the filter bottom sheet for a contact target. It fetches that target's stored filter,
 * dispatches it in FollowingOpenBottomSheetAction, and then reports a target-specific sheet-opened
 * event.
 */
package app.following.flux

import app.analytics.ColleagueSheetOpenedEvent
import app.analytics.CompanySheetOpenedEvent
import app.contactlist.usecase.ContactListUseCase
import app.contacts.following.FollowingTabState.ContactTarget
import app.network.api.ResultListener
import app.store.ActionDispatcher

internal class FollowingOpenBottomSheetActionCreator(
  private val repository: ContactListUseCase,
  private val dispatcher: ActionDispatcher,
  private val eventSink: ResultListener,
) {

  suspend fun execute(target: ContactTarget) {
    val filter = repository.fetchForTarget(target)
    dispatcher.dispatch(FollowingOpenBottomSheetAction(filter))

    // Each target reports its own analytics event, sent after the action is dispatched.
    when (target) {
      ContactTarget.Colleague -> eventSink.onResult(ColleagueSheetOpenedEvent())
      ContactTarget.Company -> eventSink.onResult(CompanySheetOpenedEvent())
    }
  }
}
