package com.welrerio.feature.zenroza.priretro

/**
 * Same steps as ActivityFinishReference: record exit, then finish.
 */
class ActivityExitReference(private val receiver: PrireTroActivity) : Function0<Unit> {

    override operator fun invoke() {
        receiver.viewModel.tracker.recordExit(receiver.viewModel)
        receiver.finish()
    }
}
