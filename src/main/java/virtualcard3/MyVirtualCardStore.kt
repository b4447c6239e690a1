/*
 * A ViewModel whose state starts as null. An InitializeMainAction with a Tracker.Loaded payload
 * sets the state to a VirtualCardFields.Registered built from the loaded card and the
 * LocaleSetting. The nested factory lets ViewModelProvider build it from the dispatcher, scope and
 * setting that the factory holds.
 */
package virtualcard3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.location.LocaleSetting
import carddetail.DetailViewState
import state.Tracker
import event.Action
import screeninstance.ActivityScope
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import virtualcard.candidate.VirtualCardFields
import virtualcard.flux.InitializeMainAction

class MyVirtualCardStore(
    dispatcher: Dispatcher,
    activityScope: ActivityScope,
    val repository: LocaleSetting
) : BaseViewModel<VirtualCardFields.Registered?, DetailViewState>(dispatcher, activityScope, null) {

    override fun handleAction(action: Action) {
        when (action) {
            is InitializeMainAction -> when (val payload = action.payload) {
                is Tracker.Loaded -> {
                    // Only a Loaded payload replaces the state; other payloads and actions are
                    // ignored.
                    setState(VirtualCardFields.Registered.Factory(repository).create(payload.card))
                }
                // Loading keeps the current state, so the state stays null until a Loaded payload
                // arrives.
                Tracker.Loading -> {}
            }
        }
    }

    class VirtualCardDetailViewModelFactory(
        val scope: Dispatcher,
        val stateFactory: ActivityScope,
        val repository: LocaleSetting
    ) : ViewModelProvider.Factory {

        /**
         * The unchecked cast can't fail, because its branch runs only when modelClass is exactly
         * MyVirtualCardStore's class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Classes are compared for equality, so a subclass of MyVirtualCardStore falls to else
            // and throws.
            return when (modelClass) {
                MyVirtualCardStore::class.java ->
                    MyVirtualCardStore(scope, stateFactory, repository) as T

                else -> throw IllegalArgumentException("Unknown ViewModel class")
            }

        }
    }

}
