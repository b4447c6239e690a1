package feedsource

import api.FeedApi
import com.welrerio.domain.entity.BelongingCompanyNews
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.CompetitorNews
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.InternalNews
import com.welrerio.domain.entity.RenewalTelvaViaNews
import java.util.Date

/**
 * Where the feed badge check learns the date of the newest feed item, and the store in which it
 * keeps the badge state (a [data.local.PreferenceStore]).
 */
class FeedDateSource(
    private val feedApi: FeedApi,
    val store: Any,
) {
    /**
     * The published date of the newest item on the feed's first page; null when the page has no
     * dated item.
     */
    suspend fun fetchLatestDate(): Date? =
        feedApi.getFeeds(null).items.mapNotNull { publishedDateOf(it) }.maxOrNull()

    private fun publishedDateOf(body: FeedBody): Date? = when (body) {
        is CompanyNews -> body.publishedDate
        is CompetitorNews -> body.publishedDate
        is BelongingCompanyNews -> body.publishedDate
        is InternalNews -> body.publishedDate
        is RenewalTelvaViaNews -> body.publishedDate
        else -> null
    }
}
