/*
 * Turns the store's BeldaTraState into two LiveData streams, picked by which kind of share state a
 * Ready holds.
 */
package ux

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import c20.Action
import d20.ErrorAction
import f20.Dispatcher
import f20.FluxStore
import f20.ScreenInstanceId
import app.telvavia.share.ShareImageState

class BeldaTraPrepareStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<BeldaTraState>(dispatcher, screenInstanceId) {
    val shareLinks: MediatorLiveData<ShareImageState.Prepared>

    val shareStatus: MediatorLiveData<ShareImageState.Loaded>

    init {
        // Loading and Error map to null here.
        val readyState = state.map { it as? BeldaTraState.Ready }
        // A Ready holding the other kind of share state also gives null, so each stream only
        // receives its own kind.
        shareLinks = readyState.mapToNotNull { it?.beldaTra?.origin as? ShareImageState.Prepared }
        shareStatus = readyState.mapToNotNull { it?.beldaTra?.origin as? ShareImageState.Loaded }
    }

    /**
     * Actions of any other type leave the state unchanged.
     */
    override fun onAction(action: Action) {
        when (action) {
            is ItemSection -> handlePayload(action)
            is ErrorAction -> updateState(BeldaTraState.Error(action.error))
        }
    }
}
