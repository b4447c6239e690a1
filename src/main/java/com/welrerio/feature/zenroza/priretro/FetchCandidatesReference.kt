/*
 * Callable that starts loading the candidate list. It dispatches LoadingAction first on the
 * calling thread, then runs the fetch in an IO coroutine launched from the receiver's
 * lifecycleOwner.
 */
package com.welrerio.feature.zenroza.priretro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pribevo.CandidateListAction
import app.pribevo.FetchCandidatesDependencies
import app.pribevo.FetchCandidatesExecuteSuspend

internal class FetchCandidatesReference(private val receiver: FetchCandidatesDependencies) : Function0<Unit> {

    override operator fun invoke() {
        receiver.dispatcher.dispatch(CandidateListAction.LoadingAction)
        receiver.lifecycleOwner.launch(Dispatchers.IO) {
            FetchCandidatesExecuteSuspend(receiver)
        }
    }
}
