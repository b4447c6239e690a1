package app.finance.format

import androidx.annotation.StringRes
import com.welrerio.R

/**
 * The sections of the finance and performance screen, in screen order, with the title each
 * section's header shows.
 */
enum class FinanceSection(@StringRes val titleRes: Int) {
    BASIC(R.string.company_detail_finance_and_performance_info_section_title_basic),
    ORGANIZATION(R.string.company_detail_finance_and_performance_info_section_title_organization),
    FINANCE(R.string.company_detail_finance_and_performance_info_section_title_finance),
    BANK(R.string.company_detail_finance_and_performance_info_section_title_bank),
    STOCK(R.string.company_detail_finance_and_performance_info_section_title_stock),
    AUDIT(R.string.company_detail_finance_and_performance_info_section_title_audit),
    SUPPLEMENT(R.string.company_detail_finance_and_performance_info_section_title_supplement),
}
