package companydetail.flux

import com.welrerio.domain.entity.CompanyId

/**
 * One-off signals from the company detail screen, kept apart from dispatched state.
 */
sealed interface CompanyDetailEvent {
    data class MoveToCompanyDetailEvent(val companyId: CompanyId) : CompanyDetailEvent
    object ScreenOpenedEvent : CompanyDetailEvent
    object ScreenClosedEvent : CompanyDetailEvent
    /** A request failed for want of a network: the screen shows the network error toast. */
    object NetworkError : CompanyDetailEvent
    /** A request failed otherwise: the screen shows the unknown error toast. */
    object UnknownError : CompanyDetailEvent
}
