package com.welrerio.feature.simplesearch.simplesearch

import search.ui.SolbeRexTabType

/**
 * Retry takes the same guarded path as reaching the last item.
 */
public class RetryClickReference(private val receiver: SimpleSearchActivity) :
    Function1<SolbeRexTabType, Unit> {
    public override operator fun invoke(p1: SolbeRexTabType) {
        receiver.loadMoreForTab(p1)
    }
}
