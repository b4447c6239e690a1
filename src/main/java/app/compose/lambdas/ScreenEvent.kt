/*
 * Defines the closed set of user events the screen can send to its handler.
 */
package app.compose.lambdas

import com.welrerio.domain.entity.CompanyId
import app.navigation2.PageNumber

sealed class ScreenEvent {
    data object OnChangeLanguageButtonClicked : ScreenEvent()

    data object OnBackButtonClicked : ScreenEvent()

    data object OnScreenErrorRetryButtonClicked : ScreenEvent()

    /** An error screen's action: the user asks to contact support. */
    data object ShowSupportContact : ScreenEvent()

    /**
     * Carries the CompanyId of the clicked report.
     */
    data class OnReportItemClicked(
        val companyId: CompanyId
    ) : ScreenEvent()

    /**
     * Carries the page number current when the list end was reached.
     */
    data class OnLastItemReached(
        val currentPageNumber: PageNumber
    ) : ScreenEvent()

    /**
     * Carries the page number whose loading failed, for the retry.
     */
    data class OnPagingErrorRetryButtonClicked(
        val currentPageNumber: PageNumber
    ) : ScreenEvent()
}
