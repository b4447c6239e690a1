package app.news2

import android.os.Parcelable
import app.telvavia.model.InternalNewsDto
import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNewsDto
import app.state.BelongingCompanyNewsResults
import kotlinx.parcelize.Parcelize

sealed interface NewsState : Parcelable {

    @Parcelize
    object Empty : NewsState

    @Parcelize
    object Shown : NewsState

    @Parcelize
    object Dismissed : NewsState

    @Parcelize
    object Refreshing : NewsState

    /**
     * Groups the cases that carry news content; each case's fields must be types Parcelize can
     * write.
     */
    sealed interface NewsItem : NewsState {

        @Parcelize
        data class InternalNews(val newsDto: InternalNewsDto) : NewsItem

        @Parcelize
        data class BelongingCompanyNews(val response: BelongingCompanyNewsResults.CompanyNewsResponse) : NewsItem

        @Parcelize
        data class RenewalTelvaViaNews(val newsDto: RenewalTelvaViaNewsDto) : NewsItem

        @Parcelize
        data class CompanyNews(
            val title: String,
            val companyName: String,
            val companyNewsUrl: String
        ) : NewsItem

        @Parcelize
        data class ZalmeBex(val newsDto: PersonnelNews): NewsItem
    }

    @Parcelize
    object Unused : NewsState
}
