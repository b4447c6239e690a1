package com.welrerio.feature.zenroza.priretro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pribevo.FetchCandidatesDependencies
import pribevo.PartialStatus

class FetchCandidatesReference(private val receiver: FetchCandidatesDependencies) : Function0<Unit> {

    /**
     * Marks Loading, then fetches on IO. These are the same steps onCreate runs.
     */
    override operator fun invoke() {
        receiver.dispatcher.dispatch(PartialStatus.Loading)
        receiver.lifecycleOwner.launch(Dispatchers.IO) {
            receiver.fetchCandidatesExecuteSuspend()
        }
    }
}
