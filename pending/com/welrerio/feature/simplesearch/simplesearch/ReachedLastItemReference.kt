package com.welrerio.feature.simplesearch.simplesearch

import search.ui.SolbeRexTabType

/**
 * Lets loadMoreForTab be passed where a (SolbeRexTabType) -> Unit is expected.
 */
public class ReachedLastItemReference(private val receiver: SimpleSearchActivity) :
    Function1<SolbeRexTabType, Unit> {
    public override operator fun invoke(p1: SolbeRexTabType) {
        receiver.loadMoreForTab(p1)
    }
}
