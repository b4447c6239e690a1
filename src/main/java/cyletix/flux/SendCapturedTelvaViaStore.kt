/*
 * Holds the sending screen's progress and turns each SendCapturedTelvaViaAction into a
 * SendingProgress state and, for final actions, one SendingState event. Sending updates the
 * counts. Every action except Unknown and Sending first resets progress to SendingDone and then
 * emits its event, so observers see the new state before the event.
 */
package cyletix.flux

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.sending.SendingProgress
import app.sending.SendingState

import action.Action

import flux.ActivityScope
import flux.BaseViewModel
import flux.Dispatcher

/**
 * Starts in SendingDone, so before any action arrives nothing is shown as in progress.
 */
class SendCapturedTelvaViaStore(
    dispatcher: Dispatcher,
    activityScope: ActivityScope,
    private val navigator: SendCapturedTelvaViaNavigator,
) : BaseViewModel<SendingProgress, SendingState>(
    dispatcher = dispatcher,
    screenInstancedId = activityScope,
    initialState = SendingProgress.SendingDone,
) {
    override fun handleAction(action: Action) {
        // Actions from other flows on the shared dispatcher are ignored.
        if (action !is SendCapturedTelvaViaAction) return

        when (action) {
            // Unknown only shows the preparing state and emits no event.
            SendCapturedTelvaViaAction.Unknown -> {
                setState(SendingProgress.SendingPreparing)
            }
            is SendCapturedTelvaViaAction.Sending -> {
                setState(SendingProgress.Sending(action.sent, action.all))
            }
            is SendCapturedTelvaViaAction.Complete -> {
                setState(SendingProgress.SendingDone)
                emitEvent(SendingState.OnSendingComplete(action.sentBizCards))
            }
            // Cancel and Skip emit the same event, so observers cannot tell them apart.
            SendCapturedTelvaViaAction.Cancel -> {
                setState(SendingProgress.SendingDone)
                emitEvent(SendingState.SendingStarted)
            }
            SendCapturedTelvaViaAction.Skip -> {
                setState(SendingProgress.SendingDone)
                emitEvent(SendingState.SendingStarted)
            }
            SendCapturedTelvaViaAction.LimitReached -> {
                setState(SendingProgress.SendingDone)
                emitEvent(SendingState.SendingCancelled)
            }
            SendCapturedTelvaViaAction.Error -> {
                setState(SendingProgress.SendingDone)
                emitEvent(SendingState.SendingFailed)
            }
            // These four outcomes all emit SendingIdle.
            SendCapturedTelvaViaAction.Unsupported,
            SendCapturedTelvaViaAction.Timeout,
            SendCapturedTelvaViaAction.Rejected,
            SendCapturedTelvaViaAction.Retry -> {
                setState(SendingProgress.SendingDone)
                emitEvent(SendingState.SendingIdle)
            }
            SendCapturedTelvaViaAction.Unavailable -> {
                setState(SendingProgress.SendingDone)
                emitEvent(SendingState.SendingDismissed)
            }
        }
    }

    class Factory(
        private val context: Dispatcher,
        private val stateHandle: ActivityScope,
        private val navigator: SendCapturedTelvaViaNavigator,
    ) : ViewModelProvider.Factory {
        /**
         * Builds this store for any modelClass and casts it without a check, so the factory must
         * be asked only for SendCapturedTelvaViaStore.
         */
        override fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T {
            return SendCapturedTelvaViaStore(
                context,
                stateHandle,
                navigator,
            ) as T
        }
    }
}
