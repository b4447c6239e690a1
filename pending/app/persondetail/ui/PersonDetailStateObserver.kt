/*
 * Reacts to the exchange state of the person detail screen and, separately, to the viewed state of
 * a result fragment. For kind 0, each EightExchangeState first updates the activity's isLoading
 * flag and then dispatches on the state. Loading triggers two activity callbacks. The three result
 * states record the id and settle the received tab. Invalid and LimitReached show OK dialogs under
 * fixed tags, and the two error states hand off to the activity's error paths. For any other kind,
 * a ViewedItemState whose viewed flag is false clears the fragment's controller.
 */
package app.persondetail.ui

import androidx.lifecycle.Observer
import solberex.screen.SolbeRexResultFragment
import com.welrerio.R
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus
import viewstate.ViewedItemState
import tracking.CompanyDetailEvent
import app.ui.common.MessageDialogFragment
import app.persondetail.EightExchangeState

/**
 * One observer class serves two sources. kind picks the branch, and target must match it:
 * PersonDetailActivity for 0, SolbeRexResultFragment for any other value.
 */
class PersonDetailStateObserver(
  val kind: Int,
  val target: Any,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (this.kind) {
      0 -> {
        val state: EightExchangeState = value as EightExchangeState
        val isLoading: Boolean = state is EightExchangeState.Loading
        val activity = target as PersonDetailActivity
        // isLoading goes true on Loading and false on Invalid, LimitReached, ExternalServiceError
        // and Error. Success, Forbidden and Unregistered leave it as it was, so a flag set by an
        // earlier Loading stays true through them.
        if (isLoading) {
          activity.isLoading = true
        } else if (state !is EightExchangeState.Success && state !is EightExchangeState.Forbidden
            && state !is EightExchangeState.Unregistered) {
          activity.isLoading = false
        }
        when (state) {
          is EightExchangeState.Loading -> {
            // Runs after the flag above is set, so both callbacks see isLoading as true.
            activity.onReceivedIsLoadingChanged()
            activity.processReceived8()
          }
          is EightExchangeState.Success -> {
            // Each of the three result states records the telvaViaId, then hides the tab with the
            // same status it stores in tabStatus, so the two agree.
            activity.personDetailHelper.putAlreadyReceived(state.telvaViaId)
            activity.setVirtualCardReceivedTabInvisible(VirtualCardReturnableStatus.Returned)
            activity.tabStatus = VirtualCardReturnableStatus.Returned
          }
          is EightExchangeState.Forbidden -> {
            activity.personDetailHelper.putAlreadyReceived(state.telvaViaId)
            activity.setVirtualCardReceivedTabInvisible(VirtualCardReturnableStatus.Pending)
            activity.tabStatus = VirtualCardReturnableStatus.Pending
          }
          is EightExchangeState.Unregistered -> {
            activity.personDetailHelper.putAlreadyReceived(state.telvaViaId)
            activity.setVirtualCardReceivedTabInvisible(VirtualCardReturnableStatus.Unavailable)
            activity.tabStatus = VirtualCardReturnableStatus.Unavailable
          }
          is EightExchangeState.Invalid -> {
            val dialog: MessageDialogFragment = MessageDialogFragment.Factory.createOk()
            val title: Int = R.string.virtual_card_eight_received_dialog_error_invalid_text
            dialog.setMessageId(title)
            // The fixed tag registers the dialog in the fragment manager under that name.
            dialog.show(
              activity.getSupportFragmentManager(), "tag.virtual.card.received.invalid.dialog"
            )
          }
          is EightExchangeState.LimitReached -> {
            val dispatcher = activity.actionDispatcher
            // The event carries the state's errorCode with the constant 4, and it is tracked
            // before the dialog is shown.
            val event = CompanyDetailEvent(state.errorCode, 4)
            dispatcher.track(event)
            val dialog: MessageDialogFragment = MessageDialogFragment.Factory.createOk()
            val title: Int = R.string.virtual_card_received_dialog_error_limit_reached_text
            dialog.setMessageId(title)
            dialog.show(
              activity.getSupportFragmentManager(), "tag.virtual.card.limit.reached.dialog"
            )
          }
          is EightExchangeState.ExternalServiceError -> {
            val errorMessage: String =
                activity.getString(R.string.common_error_message_network_and_api)
            activity.showErrorMessage(errorMessage)
          }
          is EightExchangeState.Error -> {
            PersonDetailActivity.onReceiveFailed(activity)
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      else -> {
        val state: ViewedItemState = value as ViewedItemState
        // The cast is to a non-null Boolean, so it throws if viewed holds no value yet.
        val viewed: Boolean = state.viewed.value as Boolean
        // Only false clears the controller; true leaves it untouched.
        if (!viewed) {
          (target as SolbeRexResultFragment).controller.clear()
        }
      }
    }
  }
}
