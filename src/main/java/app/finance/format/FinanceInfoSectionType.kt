package app.finance.format

/**
 * The row kinds of the finance and performance sections. Each section's rows are one enum, in row
 * order: the long-press tracking maps a row to its field by ordinal.
 */
sealed interface FinanceInfoSectionType {

    sealed interface Child : FinanceInfoSectionType

    enum class CompanyProfile : Child {
        COMPANY_NAME, PHONETIC_COMPANY_NAME, COMPANY_NAME_EN, ADDRESS, CREATED_AT, INDUSTRIAL_CLASS,
        CAPITAL, SALES, PHONE_NUMBER, NUMBER_OF_EMPLOYEES, REPRESENTATIVE, SECURITY_CODE,
    }

    enum class Employees : Child {
        EMPLOYEES_AVERAGE_AGE, EMPLOYEES_AVERAGE_ANNUAL_INCOME, NUMBER_OF_EMPLOYEES,
    }

    enum class BankNames : Child {
        BANK_NAMES_LIST,
    }

    enum class ListedMarket : Child {
        LISTED_MARKET_NAME, OUTSTANDING_SHARES_ACQUISITION_DATE, OUTSTANDING_SHARES,
    }

    enum class AccountingAssociation : Child {
        ACCOUNTING_ASSOCIATION,
    }

    enum class PresentationMaterials : Child {
        FINANCIAL_RESULTS_PRESENTATION_MATERIALS,
    }

    enum class ConsolidatedSubsidiaries : Child {
        NUMBER_OF_CONSOLIDATED_SUBSIDIARIES, NUMBER_OF_EQUITY_METHOD_AFFILIATE,
        ASSET_INDEPENDENT, FISCAL_INDEPENDENT_AND_LATEST, FISCAL_INDEPENDENT_AND_TWO_YEARS_AGO,
        ASSET_CONSOLIDATED, FISCAL_CONSOLIDATED_AND_LATEST, FISCAL_CONSOLIDATED_AND_TWO_YEARS_AGO,
    }
}
