/*
 * Turns interactions on the finance-and-performance screen into analytics events and hands each
 * one to the dispatcher's track. The companion maps a figure source and a finance section onto
 * analytics enums. sourceCode wraps the mapped source's enum name in a WelrerioOrganizationCode,
 * so the open event and the tab-switch event encode the source the same way. Both screen-level
 * events also carry whether figures exist and whether the analysis report is shown.
 */
package app.injection

import app.analytics.event.ActionDispatcher
import app.analytics.event.CompanyInfoField
import app.analytics.event.CompanySection
import app.analytics.event.DetailSubcomponent
import app.analytics.event.FeedItemEvent
import app.analytics.event.FinanceTab
import app.analytics.event.MultiActionEvent
import app.analytics.event.FinanceSourceKind
import app.analytics.event.SectionActionType
import app.analytics.event.VariantPersonEvent
import app.finance.format.FinanceSection
import com.welrerio.domain.entity.FinanceAndPerformance
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceTab

class FinanceAndPerformanceTracker(
    val dispatcher: ActionDispatcher
) {

    companion object {

        /**
         * A null financeAndPerformance makes the safe call yield null, so it maps to
         * FinanceSourceKind.NONE just as a missing source does.
         */
        @JvmStatic
        fun toSourceType(financeAndPerformance: FinanceAndPerformance?): FinanceSourceKind = when (financeAndPerformance?.source) {
            FinanceAndPerformance.Source.SECURITIES_REPORT -> FinanceSourceKind.SECURITIES_REPORT
            FinanceAndPerformance.Source.OFFICIAL_BULLETIN -> FinanceSourceKind.OFFICIAL_BULLETIN
            null -> FinanceSourceKind.NONE
        }

        /**
         * Maps each FinanceSection onto its CompanySection one to one. The when has no else
         * branch, so a new FinanceSection constant will not compile until it is mapped here.
         */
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
     * Wraps a section and the action taken on it in a DetailSubcomponent event, for example a
     * section obtained from toSectionType.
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

    /** The screen was opened: where its figures come from, and which of figures and report it holds. */
    fun trackInitialViewAnalytics(financeAndPerformance: FinanceAndPerformance?, showAnalysisReport: Boolean) {
        // The second flag is true only when figures were passed in. A null argument still tracks
        // an open event, with source NONE.
        dispatcher.track(
            MultiActionEvent.F2LOpen(sourceCode(financeAndPerformance), financeAndPerformance != null, showAnalysisReport)
        )
    }

    /** A tab was switched to, with the same facts as the opening. */
    fun trackFinanceAndPerformanceAnalytics(
        tab: FinanceAndPerformanceTab,
        financeAndPerformance: FinanceAndPerformance?,
        showAnalysisReport: Boolean
    ) {
        // Translates the feature's tab enum into the analytics tab, one case per tab.
        val financeTab = when (tab) {
            FinanceAndPerformanceTab.FINANCE_INFO -> FinanceTab.FinanceInfo
            FinanceAndPerformanceTab.ANALYSIS_REPORT -> FinanceTab.AnalysisReport
        }
        dispatcher.track(
            FeedItemEvent.F2LSwitchTab(financeTab, sourceCode(financeAndPerformance), financeAndPerformance != null, showAnalysisReport)
        )
    }

    /**
     * For example, a SECURITIES_REPORT source gives a code built from the text
     * "SECURITIES_REPORT", and null figures give "NONE".
     */
    private fun sourceCode(financeAndPerformance: FinanceAndPerformance?) =
        WelrerioOrganizationCode(toSourceType(financeAndPerformance).name)
}
