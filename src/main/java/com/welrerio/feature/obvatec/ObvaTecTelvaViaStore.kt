/*
 * Accumulates biz card items in a list store. A suggestion loading start clears the list, and each
 * Loaded fetch state appends its cards to the existing list. Idle, Loading and Failed fetch states
 * leave the list untouched, so cards already collected stay in place.
 */
package com.welrerio.feature.obvatec

import action.Action
import obvatec.action.ObvaTecGaldaRiaFetchAction
import obvatec.action.SuggestionLoadingStartAction
import app.model.contact.ExternalAttendeeBizCardItem
import store.Dispatcher
import store.ListStore
import store.ScreenInstanceId

class ObvaTecTelvaViaStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : ListStore<ExternalAttendeeBizCardItem>(
    dispatcher, screenInstanceId
) {

    override fun onAction(action: Action) {
        when (action) {
            is SuggestionLoadingStartAction -> setState(emptyList())
            is ObvaTecGaldaRiaFetchAction -> when (action.payload) {
                is ObvaTecTelvaViaFetchState.Idle -> {
                }
                is ObvaTecTelvaViaFetchState.Loading -> {
                }
                is ObvaTecTelvaViaFetchState.Failed -> {
                }
                is ObvaTecTelvaViaFetchState.Loaded -> {
                    // Copying into a new mutable list leaves the previous state list unmodified,
                    // and a null state starts from empty. For example, 3 stored cards plus a
                    // Loaded payload with 2 cards gives a new state of 5.
                    val newList = state.value?.toMutableList() ?: mutableListOf()
                    newList.addAll(action.payload.bizCards)
                    setState(newList)
                }
            }
            else -> {
            } // Do nothing
        }
    }
}
