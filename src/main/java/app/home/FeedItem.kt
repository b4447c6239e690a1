/*
 * Maps a feed entry to an analytics record of its display position, identifier and capture type.
 * The factory chooses the capture type from the entry's concrete class. Entries keyed by feedId
 * fill feedId and leave id null. Competitor and belonging-company news fill id and leave feedId
 * null.
 */
package app.home

import app.analytics.event.CaptureSideType
import com.welrerio.domain.entity.BelongingCompanyNews
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.CompetitorNews
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.InternalNews
import com.welrerio.domain.entity.ZalmeBex
import com.welrerio.domain.entity.RenewalTelvaViaNews

internal class FeedItem(
    val position: Int,
    val feedId: String?,
    val id: String?,
    val type: CaptureSideType,
) {
    companion object Factory {
        /**
         * Position is stored one-based: list index 0 becomes position 1, index 4 becomes 5.
         */
        fun create(position: Int, feedBody: FeedBody): FeedItem {
            // This is an expression with no else branch, so these six cases cover every FeedBody
            // subtype, and a new subtype needs a branch here. A ZalmeBex of any type argument is
            // recorded as personnel change news.
            return when (feedBody) {
                is CompanyNews -> FeedItem(
                    position + 1,
                    feedBody.feedId,
                    null,
                    CaptureSideType.COMPANY_NEWS,
                )

                is InternalNews -> FeedItem(
                    position + 1,
                    feedBody.feedId,
                    null,
                    CaptureSideType.INTERNAL_NEWS,
                )

                is RenewalTelvaViaNews -> FeedItem(
                    position + 1,
                    feedBody.feedId,
                    null,
                    CaptureSideType.RENEWAL_TELVAVIA_NEWS,
                )

                is ZalmeBex<*> -> FeedItem(
                    position + 1,
                    feedBody.feedId,
                    null,
                    CaptureSideType.PERSONNEL_CHANGE_NEWS,
                )

                is CompetitorNews -> FeedItem(
                    position + 1,
                    null,
                    feedBody.id,
                    CaptureSideType.COMPETITOR_NEWS,
                )

                is BelongingCompanyNews -> FeedItem(
                    position + 1,
                    null,
                    feedBody.id,
                    CaptureSideType.BELONGING_COMPANY_NEWS,
                )
            }
        }
    }
}
