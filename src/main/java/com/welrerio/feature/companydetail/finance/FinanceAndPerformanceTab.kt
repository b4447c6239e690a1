package com.welrerio.feature.companydetail.finance

/**
 * The finance screen's tabs, in pager order: a tab's ordinal is its page position.
 */
enum class FinanceAndPerformanceTab {
    FINANCE_INFO,
    ANALYSIS_REPORT;

    companion object {
        /** The tab shown at this pager position. */
        fun fromPosition(position: Int): FinanceAndPerformanceTab = entries[position]
    }
}
