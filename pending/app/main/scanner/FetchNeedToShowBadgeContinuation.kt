/*
 * Holds the state to resume a suspended badge check; invoking it stores the incoming result, sets
 * the sign bit of label and returns whatever useCase.fetchNeedToShowBadge(null) returns.
 */
package app.main.scanner

import app.feed.FeedBadgeUseCase
import java.util.Calendar

class FetchNeedToShowBadgeContinuation(
    private val useCase: FeedBadgeUseCase,
) {
    var savedUseCase: FeedBadgeUseCase? = null
    lateinit var calendar: Calendar
    var result: Any? = null
    var label: Int = 0

    // Re-enters fetchNeedToShowBadge with the result of the last suspension
    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return useCase.fetchNeedToShowBadge(null)
    }
}
