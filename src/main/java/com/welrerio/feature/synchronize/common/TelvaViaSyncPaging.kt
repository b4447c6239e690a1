package com.welrerio.feature.synchronize.common

import com.welrerio.domain.entity.SyncResponseBody
import io.reactivex.Single

/**
 * The card sync's pages (bizCards/initialize or bizCards/synchronize): from a first page, every
 * following page until the server reports no next one, in page order.
 */
class TelvaViaSyncPaging(
    private val fetchPage: (userIds: List<String>, page: Int, pageSize: Int) -> Single<SyncResponseBody>,
) {
    fun fetch(userIds: List<String>, page: Int, pageSize: Int): Single<List<SyncResponseBody>> =
        fetchPage(userIds, page, pageSize).map { listOf(it) }

    fun fetchNextPages(pages: List<SyncResponseBody>, userIds: List<String>): Single<List<SyncResponseBody>> {
        val last = pages.last().paging
        if (!last.hasNextPage) return Single.just(pages)
        return fetchPage(userIds, last.currentPage + 1, last.pageSize)
            .flatMap { next -> fetchNextPages(pages + next, userIds) }
    }
}
