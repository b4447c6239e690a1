/*
 * Handles a long press on a finance row: it logs which section and which field was pressed, then
 * passes the row's copy text to the listener. The field comes from the ordinal of the item's value
 * within its section type, so each table must follow that type's declaration order. An ordinal
 * past the end of a table throws NoWhenBranchMatchedException before anything is copied. If the
 * value matches none of the listed types, nothing is logged but the copy still happens. Every
 * caller shown passes copy text already narrowed to Enabled, which the cast at the end relies on.
 */
package ui.epoxy.model

import android.view.View
import app.analytics.event.CompanyInfoField
import app.finance.format.FinanceInfoChildValueItem
import app.finance.format.FinanceInfoSectionType
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceItemListener

internal class FinanceLongClickListener(
    private val tracker: FinanceAndPerformanceTracker,
    private val item: FinanceInfoChildValueItem,
    private val listener: FinanceItemListener,
    private val longClickAction: FinanceInfoChildValueItem.CopyText,
) : View.OnLongClickListener {
    /**
     * The view argument is unused; the result depends only on the constructor arguments.
     */
    override fun onLongClick(view: View?): Boolean {
        // value and section are read from the item as the receiver.
        item.run {
            // Each section entry maps to its tracked field by declaration order.
            when (val type = value) {
                is FinanceInfoSectionType.CompanyProfile -> {
                    // Every branch converts the section the same way; only the field table
                    // differs.
                    val companySection = FinanceAndPerformanceTracker.toSectionType(section)
                    // Example: a CompanyProfile value with ordinal 3 logs ADDRESS; ordinal 12 or
                    // above throws.
                    val companyInfoField = when (type.ordinal) {
                        0 -> CompanyInfoField.Profile.COMPANY_NAME
                        1 -> CompanyInfoField.Profile.PHONETIC_COMPANY_NAME
                        2 -> CompanyInfoField.Profile.COMPANY_NAME_EN
                        3 -> CompanyInfoField.Profile.ADDRESS
                        4 -> CompanyInfoField.Profile.CREATED_AT
                        5 -> CompanyInfoField.Profile.INDUSTRIAL_CLASS
                        6 -> CompanyInfoField.Profile.CAPITAL
                        7 -> CompanyInfoField.Profile.SALES
                        8 -> CompanyInfoField.Profile.PHONE_NUMBER
                        9 -> CompanyInfoField.Profile.NUMBER_OF_EMPLOYEES
                        10 -> CompanyInfoField.Profile.REPRESENTATIVE
                        11 -> CompanyInfoField.Profile.SECURITY_CODE
                        else -> throw NoWhenBranchMatchedException()
                    }

                    tracker.trackLongClick(
                        companySection,
                        companyInfoField
                    )
                }

                is FinanceInfoSectionType.Employees -> {
                    val companySection = FinanceAndPerformanceTracker.toSectionType(section)
                    // Ordinals 0 to 2 are mapped; this NUMBER_OF_EMPLOYEES belongs to Employees,
                    // distinct from the Profile field at ordinal 9.
                    val companyInfoField = when (type.ordinal) {
                        0 -> CompanyInfoField.Employees.EMPLOYEES_AVERAGE_AGE
                        1 -> CompanyInfoField.Employees.EMPLOYEES_AVERAGE_ANNUAL_INCOME
                        2 -> CompanyInfoField.Employees.NUMBER_OF_EMPLOYEES
                        else -> throw NoWhenBranchMatchedException()
                    }

                    tracker.trackLongClick(
                        companySection,
                        companyInfoField
                    )
                }

                is FinanceInfoSectionType.BankNames -> {
                    val companySection = FinanceAndPerformanceTracker.toSectionType(section)
                    // Only ordinal 0 is mapped, so a second BankNames constant would throw on long
                    // press.
                    val companyInfoField = when (type.ordinal) {
                        0 -> CompanyInfoField.BankNames.BANK_NAMES_LIST
                        else -> throw NoWhenBranchMatchedException()
                    }

                    tracker.trackLongClick(
                        companySection,
                        companyInfoField
                    )
                }

                is FinanceInfoSectionType.ListedMarket -> {
                    val companySection = FinanceAndPerformanceTracker.toSectionType(section)
                    // Example: ordinal 1 logs OUTSTANDING_SHARES_ACQUISITION_DATE.
                    val companyInfoField = when (type.ordinal) {
                        0 -> CompanyInfoField.Stock.LISTED_MARKET_NAME
                        1 -> CompanyInfoField.Stock.OUTSTANDING_SHARES_ACQUISITION_DATE
                        2 -> CompanyInfoField.Stock.OUTSTANDING_SHARES
                        else -> throw NoWhenBranchMatchedException()
                    }

                    tracker.trackLongClick(
                        companySection,
                        companyInfoField
                    )
                }

                is FinanceInfoSectionType.AccountingAssociation -> {
                    val companySection = FinanceAndPerformanceTracker.toSectionType(section)
                    // Single-entry table; any ordinal other than 0 throws.
                    val companyInfoField = when (type.ordinal) {
                        0 -> CompanyInfoField.Accounting.ACCOUNTING_ASSOCIATION
                        else -> throw NoWhenBranchMatchedException()
                    }

                    tracker.trackLongClick(
                        companySection,
                        companyInfoField
                    )
                }

                is FinanceInfoSectionType.PresentationMaterials -> {
                    val companySection = FinanceAndPerformanceTracker.toSectionType(section)
                    // Single-entry table; any ordinal other than 0 throws.
                    val companyInfoField = when (type.ordinal) {
                        0 -> CompanyInfoField.FinancialResults.FINANCIAL_RESULTS_PRESENTATION_MATERIALS
                        else -> throw NoWhenBranchMatchedException()
                    }

                    tracker.trackLongClick(
                        companySection,
                        companyInfoField
                    )
                }

                is FinanceInfoSectionType.ConsolidatedSubsidiaries -> {
                    val companySection = FinanceAndPerformanceTracker.toSectionType(section)
                    // Eight entries: ordinals 2 to 4 are the independent asset and fiscal fields,
                    // 5 to 7 the consolidated ones; e.g. ordinal 6 logs
                    // FISCAL_CONSOLIDATED_AND_LATEST.
                    val companyInfoField = when (type.ordinal) {
                        0 -> CompanyInfoField.Finance.NUMBER_OF_CONSOLIDATED_SUBSIDIARIES
                        1 -> CompanyInfoField.Finance.NUMBER_OF_AFFILIATED_COMPANY_ACCOUNTED_FOR_BY_THE_EQUITY_METHOD
                        2 -> CompanyInfoField.Finance.ASSET_INDEPENDENT
                        3 -> CompanyInfoField.Finance.FISCAL_INDEPENDENT_AND_LATEST
                        4 -> CompanyInfoField.Finance.FISCAL_INDEPENDENT_AND_TWO_YEARS_AGO
                        5 -> CompanyInfoField.Finance.ASSET_CONSOLIDATED
                        6 -> CompanyInfoField.Finance.FISCAL_CONSOLIDATED_AND_LATEST
                        7 -> CompanyInfoField.Finance.FISCAL_CONSOLIDATED_AND_TWO_YEARS_AGO
                        else -> throw NoWhenBranchMatchedException()
                    }

                    tracker.trackLongClick(
                        companySection,
                        companyInfoField
                    )
                }
            }
        }

        // A Disabled value would throw ClassCastException here, after the logging above has
        // already run.
        val value = (longClickAction as FinanceInfoChildValueItem.CopyText.Enabled).value
        listener.onCopyClick(value)
        // Returning true consumes the long press, so the view's click listener doesn't also fire
        // on release.
        return true
    }
}
