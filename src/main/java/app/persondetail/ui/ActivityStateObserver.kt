/*
 * Translates each VirtualCardExchangeState into updates on PersonDetailActivity. The steps always
 * run in the same order. First the activity's loading flag is updated. Then the state-specific UI
 * runs: a loading indicator, a returnable status, an OK dialog, a tracking event, or a static
 * handler. Last, the card id carried by the three status states is appended to the activity's
 * history. Both the value and the activity are cast unchecked to the types kind 0 expects.
 */
package app.persondetail.ui

import androidx.lifecycle.Observer
import app.analytics.event.CallTapEvents
import app.persondetail.VirtualCardExchangeState
import app.ui.common.MessageDialogFragment
import com.welrerio.R
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus

class ActivityStateObserver(
    val activity: androidx.appcompat.app.AppCompatActivity,
    val kind: Int
) : Observer<Any?> {
    /**
     * kind 0 handles virtual card exchange on the detail screen; the other kind (a company contact's
     * thread count) is of the company contacts screen that waits in pending/, and does nothing here.
     */
    override fun onChanged(value: Any?) {
        val activity = this.activity
        // Only kind 0 has a branch, so any other kind leaves the activity untouched.
        when (this.kind) {
            0 -> {
                // A value of another type throws ClassCastException.
                val state = value as VirtualCardExchangeState
                val detailActivity = activity as PersonDetailActivity

                // The success states keep the previous flag
                if (state is VirtualCardExchangeState.Loading) {
                    // Error, Initial, LimitReached and Invalid all reach the else-if below and
                    // clear the flag.
                    detailActivity.isVirtualCardLoading = true
                } else if (state !is VirtualCardExchangeState.Success &&
                    state !is VirtualCardExchangeState.Forbidden &&
                    state !is VirtualCardExchangeState.Unregistered
                ) {
                    detailActivity.isVirtualCardLoading = false
                }

                when (state) {
                    // Error is matched by equality rather than by type. It only has its loading
                    // flag cleared above.
                    VirtualCardExchangeState.Error -> {
                        // nothing is shown for this state
                    }
                    else -> {
                        if (state is VirtualCardExchangeState.Loading) {
                            // The loading indicator is shown before the menu is rebuilt, so the
                            // menu can read the isVirtualCardLoading flag that was set to true
                            // just above.
                            detailActivity.showLoading()
                            detailActivity.refreshMenu()
                        } else if (state is VirtualCardExchangeState.Success) {
                            // Each status state both displays its status and stores it in
                            // returnableStatus. The mapping is Success to Returned, Forbidden to
                            // Pending and Unregistered to Unavailable.
                            detailActivity.showReturnableStatus(VirtualCardReturnableStatus.Returned)

                            detailActivity.returnableStatus = VirtualCardReturnableStatus.Returned
                        } else if (state is VirtualCardExchangeState.Forbidden) {
                            detailActivity.showReturnableStatus(VirtualCardReturnableStatus.Pending)

                            detailActivity.returnableStatus = VirtualCardReturnableStatus.Pending
                        } else if (state is VirtualCardExchangeState.Unregistered) {
                            detailActivity.showReturnableStatus(VirtualCardReturnableStatus.Unavailable)

                            detailActivity.returnableStatus = VirtualCardReturnableStatus.Unavailable
                        } else if (state is VirtualCardExchangeState.Initial) {
                            // Initial shows an OK dialog with the invalid URL message under a
                            // fixed fragment tag.
                            MessageDialogFragment.Factory.createOk().also {
                                it.setMessageId(
                                    R.string.virtual_card_received_dialog_error_invalid_url_text
                                )
                                it.show(
                                    detailActivity.getSupportFragmentManager(),
                                    "tag.virtual.card.received.invalid.dialog"
                                )
                            }
                        } else if (state is VirtualCardExchangeState.LimitReached) {
                            // The state's errorCode is dispatched as a tracking event before the
                            // limit dialog is shown.
                            detailActivity.getTracker()
                                .dispatch(
                                    CallTapEvents(state.errorCode)
                                )

                            MessageDialogFragment.Factory.createOk().also {
                                it.setMessageId(
                                    R.string.virtual_card_received_dialog_error_limit_reached_text
                                )
                                it.show(
                                    detailActivity.getSupportFragmentManager(),
                                    "tag.virtual.card.limit.reached.dialog"
                                )
                            }
                        } else if (state is VirtualCardExchangeState.Invalid) {
                            // Invalid is handled entirely by the activity's static handler.
                            PersonDetailActivity.handleInvalidVirtualCard(detailActivity)
                        } else {
                            // Any subtype not listed above throws NoWhenBranchMatchedException.
                            // This happens after the loading flag has already been cleared.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }

                // Only Success, Forbidden and Unregistered carry an id. For example, a Loading
                // state gives null, and the history is left alone.
                val telvaViaId = when (state) {
                    is VirtualCardExchangeState.Success -> state.telvaViaId
                    is VirtualCardExchangeState.Forbidden -> state.telvaViaId
                    is VirtualCardExchangeState.Unregistered -> state.telvaViaId
                    else -> null
                }

                if (telvaViaId != null) {
                    // Each delivery of one of these states appends its id. Nothing here checks
                    // whether that id is already in the history.
                    detailActivity.getTelvaViaHistory().add(telvaViaId)
                }
            }
        }
    }
}
