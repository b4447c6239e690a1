/*
 * Callable that wraps a page index in a PageChangedAction and dispatches it; the index's range is
 * not checked.
 */
package com.welrerio.feature.zenroza.priretro

import app.pribevo.DispatcherHolder
import app.pribevo.PageChangedAction

class CandidateIndexActionReference(private val receiver: DispatcherHolder) : Function1<Int, Unit> {

    override operator fun invoke(idx: Int) {
        receiver.dispatcher.dispatch(PageChangedAction(idx))
    }
}
