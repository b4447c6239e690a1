package app.presentation.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrerio.R
import com.welrerio.feature.call.service.IncomingCallNotificationService
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import app.contactedit.SolbeRexButtonListener
import voice.CallServiceState
import app.model.company.ReactionLoadState
import app.persondetail.NetworkState
import app.persondetail.databinding.ShimmerBinding
import app.search.telvavia.SearchResult
import app.ui.common.MessageDialogFragment
import app.ui.common.SnackbarHelper
import app.analytics.event.EcardFailureReason
import app.analytics.event.MemoTagEvent
import solberex.screen.SolbeRexResultFragment

/**
 * Observer shared by several screens; [type] selects what [target] is and how it reacts to a new value.
 */
class ScreenEventObserver(
    val type: Int,
    val target: Any?
) : Observer<Any?> {

    /**
     * type decides both casts below, so a type paired with the wrong target or value class throws
     * ClassCastException on the first change.
     */
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                // The cast is to a non-null type, so a null value throws here.
                value as CallServiceState
                (target as IncomingCallNotificationService).apply {
                    // The empty let makes this when an expression, so every CallServiceState
                    // subtype must be listed and a new subtype fails the build instead of being
                    // ignored.
                    when (value) {
                        is CallServiceState.Connected -> startForeground(13, buildNotification(value.peerUser))
                        // These states leave the foreground state unchanged.
                        CallServiceState.Ringing, CallServiceState.Reconnecting, CallServiceState.Reconnected -> {}
                        CallServiceState.Disconnected, CallServiceState.Failed -> stopForeground(true)
                    }.let {  }
                }
            }
            1 -> {
                // A null value is accepted here and is handled like false.
                value as Boolean?
                ((target as ShimmerBinding).dividerView as ShimmerFrameLayout).apply {
                    // Only true starts the shimmer; false and null both reach stopShimmer.
                    value?.takeIf { it == true }?.let { startShimmer() } ?: stopShimmer()
                }
            }
            2 -> {
                value as NetworkState
                (target as PersonDetailActivity).apply {
                    // Every branch except Cancelled hides the progress indicator before showing
                    // its message.
                    when (value) {
                        is NetworkState.Cancelled -> progressDialogController.showIfStarted()
                        is NetworkState.Unknown -> {
                            hideProgress()
                            val message = binding.root
                            SnackbarHelper.makeSnackbarFromResource(message, R.string.virtual_card_received_dialog_send_action_result_text).show()
                        }
                        is NetworkState.Done -> {
                            // Done and Retry show the same dialog but record different failure
                            // reasons, so merging them would collapse the two in analytics.
                            tracker.track(MemoTagEvent.MemoTapEvent4(EcardFailureReason.INVALID_TARGET))
                            hideProgress()
                            MessageDialogFragment.Factory.createOk().apply {
                                setMessageId(R.string.virtual_card_send_error_invalid_url_text)
                                showIn(supportFragmentManager)
                            }
                        }
                        is NetworkState.Retry -> {
                            tracker.track(MemoTagEvent.MemoTapEvent4(EcardFailureReason.INVALID_REPLY_ECARD_IN_WELRERIO_TOKEN))
                            hideProgress()
                            MessageDialogFragment.Factory.createOk().apply {
                                setMessageId(R.string.virtual_card_send_error_invalid_url_text)
                                showIn(supportFragmentManager)
                            }
                        }
                        is NetworkState.Initial -> {
                            tracker.track(MemoTagEvent.MemoTapEvent4(EcardFailureReason.NOT_AUTHORIZED_BY_ADMIN))
                            hideProgress()
                            MessageDialogFragment.Factory.createOk().apply {
                                setMessageId(R.string.virtual_card_send_error_forbidden_text)
                                showIn(supportFragmentManager)
                            }
                        }
                        is NetworkState.Disconnected -> {
                            hideProgress()
                            Toast.makeText(this, R.string.common_error_unknown, Toast.LENGTH_LONG).show()
                        }
                        is NetworkState.Error -> {
                            hideProgress()
                            // Only network and forbidden errors get specific text; any other
                            // payload falls back to the unknown-error message.
                            when (value.apiErrorPayload) {
                                is ApiErrorPayload.NetworkError -> Toast.makeText(this, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
                                is ApiErrorPayload.ForbiddenError -> Toast.makeText(this, R.string.state_transition_standard_toast_message_error_unauthorized, Toast.LENGTH_SHORT).show()
                                else -> Toast.makeText(this, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }.let {  }
                }
            }
            3 -> {
                // The nullable cast lets null through, but the value!! below throws on it, so null
                // is tolerated only while the company filter is applied.
                value as ReactionLoadState?
                (target as SelectObvaTecWithSuggestionActivity).apply {
                    // While a company filter is applied, load-state updates are dropped and the
                    // list keeps what it already shows.
                    if (!isCompanyFilterApplied()) {
                        obvaTecEpoxyController.setViewedCompanyFetchState(value!!)
                    }
                }
            }
            else -> {
                // Every type outside 0 to 3 lands here and is treated as a search-result observer.
                value as SearchResult
                (target as SolbeRexResultFragment).apply {
                    // Only Found updates the list; loading, no results and cancellation leave it
                    // as it is.
                    when (value) {
                        is SearchResult.Loading.Started -> {}
                        is SearchResult.Result.NoResultsFound -> {}
                        is SearchResult.Result.Found -> controller.setData(value)
                        is SearchResult.Cancelled -> {}
                        is SearchResult.Error -> {
                            // Each Error value installs a listener built from that error.
                            binding.viewModel.errorView.setOnButtonClick(SolbeRexButtonListener(this, 1, value))
                        }
                    }.let {  }
                }
            }
        }
    }
}
