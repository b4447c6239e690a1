package app.companydetail.ui

import com.welrerio.R

/**
 * The provider of a piece of company information, shown in the information icon's dialog.
 */
enum class DataSourceKind(val nameRes: Int) {
    TDB(R.string.company_detail_information_source_tdb),
    WELRERIO(R.string.company_detail_information_source_welrerio),
    DIAMOND(R.string.company_detail_information_source_diamond),
}
