package app.analytics.event

/**
 * A section of the company information screen; events send its [label] as the parent section.
 */
enum class CompanySection(val label: String) {
    BASIC_INFORMATION("Basic Information"),
    ORGANIZATION_INFORMATION("Organization Information"),
    FINANCE_INFORMATION("Finance Information"),
    STOCK_INFORMATION("Stock Information"),
    BANK_INFORMATION("Bank Information"),
    AUDIT_INFORMATION("Audit Information"),
    SUPPLEMENT_INFORMATION("Supplement Information"),
}
