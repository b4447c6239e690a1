package app.home

import api.Cursor2
import app.feed.FeedBadgeChecker
import app.state.Response

class GetFeedItemsCoroutine(
    private val feedBadgeChecker: FeedBadgeChecker,
) {
    /**
     * 스레드 동작: 호출한 쪽의 dispatcher 사용
     * 예외/cancel: 그대로 전파 (CancellationException 포함)
     */
    suspend operator fun invoke(): Response {
        // A new Cursor2 is built on every call, so no position carries over.
        val repo = feedBadgeChecker.value.get()
        return repo.getFeedItems(Cursor2().value)
    }
}
