package app.injection

import app.analytics.event.ActionDispatcher
import app.analytics.event.CompanyInfoField
import app.analytics.event.CompanySection
import app.analytics.event.DetailSubcomponent
import app.analytics.event.FinanceSourceKind
import app.analytics.event.SectionActionType
import app.analytics.event.VariantPersonEvent
import app.finance.format.FinanceSection
import com.welrerio.domain.entity.FinanceAndPerformance

class FinanceAndPerformanceTracker(
    val dispatcher: ActionDispatcher
) {

    companion object {

        @JvmStatic
        fun toSourceType(financeAndPerformance: FinanceAndPerformance?): FinanceSourceKind = when (financeAndPerformance?.source) {
            FinanceAndPerformance.Source.SECURITIES_REPORT -> FinanceSourceKind.SECURITIES_REPORT
            FinanceAndPerformance.Source.OFFICIAL_BULLETIN -> FinanceSourceKind.OFFICIAL_BULLETIN
            null -> FinanceSourceKind.NONE
        }

        @JvmStatic
        fun toSectionType(financeSection: FinanceSection): CompanySection = when (financeSection) {
            FinanceSection.BASIC -> CompanySection.BASIC_INFORMATION
            FinanceSection.ORGANIZATION -> CompanySection.ORGANIZATION_INFORMATION
            FinanceSection.FINANCE -> CompanySection.FINANCE_INFORMATION
            FinanceSection.BANK -> CompanySection.BANK_INFORMATION
            FinanceSection.STOCK -> CompanySection.STOCK_INFORMATION
            FinanceSection.AUDIT -> CompanySection.AUDIT_INFORMATION
            FinanceSection.SUPPLEMENT -> CompanySection.SUPPLEMENT_INFORMATION
        }
    }

    /**
     * Every call is tracked, with no filtering or deduplication.
     */
    fun dispatchSection(sectionType: CompanySection, actionType: SectionActionType) {
        val event = DetailSubcomponent(sectionType, actionType)
        dispatcher.track(event)
    }

    /**
     * Tracks a long press that copies one field of a finance section.
     */
    fun trackLongClick(sectionType: CompanySection, field: CompanyInfoField) {
        dispatcher.track(VariantPersonEvent(sectionType, field))
    }
}
