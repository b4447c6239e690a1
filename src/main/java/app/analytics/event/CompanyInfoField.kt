/*
 * Groups the copyable items into seven enums, one per group of the information, all under one
 * sealed interface. A caller can therefore take any item as a CompanyInfoField and read its value
 * without knowing its group, and a `when` over CompanyInfoField can cover the seven enums
 * exhaustively. A new group enum must then get a branch in any such exhaustive `when`.
 */
package app.analytics.event

/**
 * An item of the finance and performance information; events send its [value] as the item copied.
 */
sealed interface CompanyInfoField {
    /**
     * The string that is sent is this display label, not the constant name. Renaming a constant
     * leaves events unchanged, while editing a label changes what is reported.
     */
    val value: String

    enum class Profile(override val value: String) : CompanyInfoField {
        COMPANY_NAME("Company Name"),
        PHONETIC_COMPANY_NAME("Phonetic Company Name"),
        COMPANY_NAME_EN("Company Name (English)"),
        ADDRESS("Address"),
        CREATED_AT("Founded"),
        INDUSTRIAL_CLASS("Industrial Class"),
        CAPITAL("Capital"),
        SALES("Sales"),
        PHONE_NUMBER("Phone Number"),
        NUMBER_OF_EMPLOYEES("Number of Employees"),
        REPRESENTATIVE("Representative"),
        SECURITY_CODE("Security Code"),
    }

    enum class Employees(override val value: String) : CompanyInfoField {
        EMPLOYEES_AVERAGE_AGE("Employees Average Age"),
        EMPLOYEES_AVERAGE_ANNUAL_INCOME("Employees Average Annual Income"),
        /**
         * This has the same value as Profile.NUMBER_OF_EMPLOYEES, so the sent string alone does
         * not tell which of the two groups a copy came from.
         */
        NUMBER_OF_EMPLOYEES("Number of Employees"),
    }

    enum class BankNames(override val value: String) : CompanyInfoField {
        BANK_NAMES_LIST("Bank Names"),
    }

    enum class Finance(override val value: String) : CompanyInfoField {
        ASSET_CONSOLIDATED("Assets (Consolidated)"),
        ASSET_INDEPENDENT("Assets (Non-consolidated)"),
        FISCAL_CONSOLIDATED_AND_LATEST("Fiscal Results (Consolidated, Latest)"),
        FISCAL_CONSOLIDATED_AND_TWO_YEARS_AGO("Fiscal Results (Consolidated, Two Years Ago)"),
        FISCAL_INDEPENDENT_AND_LATEST("Fiscal Results (Non-consolidated, Latest)"),
        FISCAL_INDEPENDENT_AND_TWO_YEARS_AGO("Fiscal Results (Non-consolidated, Two Years Ago)"),
        NUMBER_OF_AFFILIATED_COMPANY_ACCOUNTED_FOR_BY_THE_EQUITY_METHOD("Number of Equity-Method Affiliates"),
        NUMBER_OF_CONSOLIDATED_SUBSIDIARIES("Number of Consolidated Subsidiaries"),
    }

    enum class FinancialResults(override val value: String) : CompanyInfoField {
        FINANCIAL_RESULTS_PRESENTATION_MATERIALS("Financial Results Presentation Materials"),
    }

    enum class Accounting(override val value: String) : CompanyInfoField {
        ACCOUNTING_ASSOCIATION("Accounting Auditor"),
    }

    enum class Stock(override val value: String) : CompanyInfoField {
        LISTED_MARKET_NAME("Listed Market"),
        OUTSTANDING_SHARES("Outstanding Shares"),
        OUTSTANDING_SHARES_ACQUISITION_DATE("Outstanding Shares Date"),
    }
}
