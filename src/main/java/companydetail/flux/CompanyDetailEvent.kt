package companydetail.flux

import com.welrerio.domain.entity.CompanyId

/**
 * One-off signals from the company detail screen, kept apart from dispatched state.
 */
sealed interface CompanyDetailEvent {
    data class MoveToCompanyDetailEvent(val companyId: CompanyId) : CompanyDetailEvent
    object ScreenOpenedEvent : CompanyDetailEvent
    object ScreenClosedEvent : CompanyDetailEvent
}
