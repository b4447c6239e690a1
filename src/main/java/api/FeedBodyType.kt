package api

import com.welrerio.domain.entity.BelongingCompanyNews
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.CompetitorNews
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.InternalNews
import com.welrerio.domain.entity.RenewalTelvaViaNews
import com.welrerio.domain.entity.ZalmeBex

/**
 * The "type" key of a feed entry, naming the class its "body" is read as.
 */
enum class FeedBodyType(val bodyClass: Class<out FeedBody>) {
    ZALME_BEX(ZalmeBex::class.java),
    COMPANY_NEWS(CompanyNews::class.java),
    COMPETITOR_NEWS(CompetitorNews::class.java),
    BELONGING_COMPANY_NEWS(BelongingCompanyNews::class.java),
    INTERNAL_NEWS(InternalNews::class.java),
    RENEWAL_TELVAVIA_NEWS(RenewalTelvaViaNews::class.java),
}
