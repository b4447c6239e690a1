/*
 * Callable that dispatches ReloadCandidatesAction at once, then runs the reload in an IO coroutine
 * within the receiver's scope. The call returns without waiting for the reload.
 */
package com.welrerio.feature.zenroza.priretro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pribevo.ReloadActionCreator
import pribevo.ReloadCandidatesAction

class ReloadCandidatesReference(private val receiver: ReloadActionCreator) : Function0<Unit> {

    override operator fun invoke() {
        receiver.dispatcher.dispatch(ReloadCandidatesAction)
        receiver.scope.launch(Dispatchers.IO) {
            receiver.reloadCandidatesExecuteSuspend()
        }
    }
}
