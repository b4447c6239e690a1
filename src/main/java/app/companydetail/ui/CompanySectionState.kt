/*
 * Models the news section's state: loading, hidden, empty, error, or shown. Shown holds up to
 * three optional news items and derives a single category from whichever one is present.
 */
package app.companydetail.ui

import app.common.option.Option
import app.common.option.OptionalSome
import app.news.mapping.NewsCategory

sealed interface CompanySectionState {
    object SectionLoading : CompanySectionState

    sealed interface SectionSubState : CompanySectionState
    object SectionHidden : SectionSubState
    object SectionEmpty : SectionSubState
    object SectionError : SectionSubState
    data class SectionShown(
        val personnelChange: Option<NewsItem>,
        val internalNews: Option<InternalNewsItem>,
        val companyNews: Option<CompanyNewsItem>
    ) : SectionSubState {
        /**
         * The first present item decides, checked in the order personnel, internal, company. For
         * example, personnelChange and companyNews both present give PERSONNEL, and none present
         * gives null.
         */
        val type: NewsCategory? = when {
            personnelChange is OptionalSome -> NewsCategory.PERSONNEL
            internalNews is OptionalSome -> NewsCategory.PRESS_RELEASE
            companyNews is OptionalSome -> NewsCategory.COMPANY_NEWS
            else -> null
        }
    }

    /** A memo row of the company section, handed to its tap handler. */
    class MemoItem
}
