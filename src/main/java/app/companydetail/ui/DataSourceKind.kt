package app.companydetail.ui

/**
 * The provider of a piece of company information, shown in the information icon's dialog.
 */
enum class DataSourceKind {
    TDB,
    WELRERIO,
    DIAMOND,
}
