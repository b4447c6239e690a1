package app.finance.format

/**
 * The sections of the finance and performance screen, in screen order.
 */
enum class FinanceSection {
    BASIC,
    ORGANIZATION,
    FINANCE,
    BANK,
    STOCK,
    AUDIT,
    SUPPLEMENT,
}
