/*
 * Callable that dispatches DismissTutorial on the back creator's dispatcher and starts no
 * coroutine.
 */
package com.welrerio.feature.zenroza.priretro

import pribevo.BackActionCreator
import pribevo.DismissTutorial

class TutorialDismissReference(private val receiver: BackActionCreator) : Function0<Unit> {

    override operator fun invoke() {
        receiver.dispatcher.dispatch(DismissTutorial)
    }
}
