/*
 * Forwards each draft-detail request from the API interface to the wrapped source and returns its
 * result unchanged.
 */
package app.data.bridge

import app.data.source.DraftDetailSource
import app.network.api.DraftDetailApi

/**
 * Adapts a [DraftDetailSource] to [DraftDetailApi].
 */
class ApiSourceAdapter(
    private val source: DraftDetailSource,
) : DraftDetailApi {
    override suspend fun fetchDraftDetail(): Any? {
        return source.fetch()
    }
}
