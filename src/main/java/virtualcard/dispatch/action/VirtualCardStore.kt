/*
 * A flux store that maps each VirtualCardAction to a DispatchResult built by CandidateMapper and
 * publishes it as its value. Actions of other types are ignored. The nested factory builds the
 * store for ViewModelProvider from the dispatcher, scope and mapper it holds.
 */
package virtualcard.dispatch.action

import action.Action
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dispatchstate.CandidateMapper
import dispatch.DispatchResult
import flux.ActivityScope
import flux.Dispatcher
import flux.FluxStore

class VirtualCardStore(
    dispatcher: Dispatcher,
    activityScope: ActivityScope,
    val mapper: CandidateMapper
) : FluxStore<DispatchResult>(dispatcher, activityScope) {

    override fun onAction(action: Action) {
        // Actions from other flows return here and leave value unchanged.
        if (action !is VirtualCardAction) return
        val newState = when (action) {
            is VirtualCardAction.NeedSignIn -> mapper.OneOnOneDetailState(action.url)
            is VirtualCardAction.ReceiveVirtualCard -> mapper.VirtualCardManagementState(
                action.token,
                action.exchangeId,
                action.registerToken
            )
            is VirtualCardAction.ReceiveEightVirtualCard -> mapper.AcceptInvitationState(action.token)
            is VirtualCardAction.ReceiveEightVirtualCardLink -> mapper.VirtualCardActivityState(action.link)
            VirtualCardAction.Dismiss -> mapper.VirtualCardCommentState()
        }
        // Each handled action replaces the whole state.
        value = newState
    }

    class VirtualCardStoreFactory(
        val dispatcher: Dispatcher,
        val handle: ActivityScope,
        val mapper: CandidateMapper
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked and modelClass is not consulted, so a VirtualCardStore is
            // returned for whatever type is requested.
            return VirtualCardStore(dispatcher, handle, mapper) as T
        }
    }
}
