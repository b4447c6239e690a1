package com.welrerio.feature.zenroza.priretro

/**
 * Records the exit on the tracker, then finishes the receiver activity.
 */
class ActivityFinishReference(private val receiver: PrireTroActivity) :
    Function0<Unit> {

    public override operator fun invoke() {
        receiver.viewModel.tracker.recordExit(receiver.viewModel)
        receiver.finish()
    }
}
