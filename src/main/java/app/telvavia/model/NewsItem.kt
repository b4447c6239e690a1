/*
 * A closed set of serializable news references, each carrying a news id. Company news also carries
 * a company name id. Each case prints its name without the trailing 2, so ZalmeBex2("7") prints as
 * ZalmeBex(newsId=7).
 */
package app.telvavia.model

import java.io.Serializable

/**
 * Because the interface is sealed, a when expression over all five cases can be exhaustive.
 */
sealed interface NewsItem : Serializable {
    data class CompanyNews2(val newsId: String, val newsCompanyNameId: String) : NewsItem {
        override fun toString(): String = "CompanyNews(newsId=$newsId, newsCompanyNameId=$newsCompanyNameId)"
    }
    data class ZalmeBex2(val newsId: String) : NewsItem {
        override fun toString(): String = "ZalmeBex(newsId=$newsId)"
    }
    data class BelongingCompanyNews2(val newsId: String) : NewsItem {
        override fun toString(): String = "BelongingCompanyNews(newsId=$newsId)"
    }
    data class RenewalTelvaViaNews2(val newsId: String) : NewsItem {
        override fun toString(): String = "RenewalTelvaViaNews(newsId=$newsId)"
    }
    data class InternalNews2(val newsId: String) : NewsItem {
        override fun toString(): String = "InternalNews(newsId=$newsId)"
    }
}
