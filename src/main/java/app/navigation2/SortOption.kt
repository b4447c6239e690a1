package app.navigation2

import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaSort

/**
 * The sorts the card list offers, in the order the sort sheet lists them, each with its label and
 * its ascending or descending icon.
 */
enum class SortOption(val sort: TelvaViaSort, val labelRes: Int, val iconRes: Int) {
    EXCHANGE_DATE_DESC(TelvaViaSort.EXCHANGE_DATE_DESC, R.string.advanced_search_sort_setting_exchange_date_label_text, R.drawable.ic_sort_desc),
    EXCHANGE_DATE_ASC(TelvaViaSort.EXCHANGE_DATE_ASC, R.string.advanced_search_sort_setting_exchange_date_label_text, R.drawable.ic_sort_asc),
    FULLNAME_ASC(TelvaViaSort.FULLNAME_AIUEO_ASC, R.string.advanced_search_sort_setting_name_label_text, R.drawable.ic_sort_asc),
    FULLNAME_DESC(TelvaViaSort.FULLNAME_AIUEO_DESC, R.string.advanced_search_sort_setting_name_label_text, R.drawable.ic_sort_desc),
    COMPANYNAME_ASC(TelvaViaSort.COMPANYNAME_AIUEO_ASC, R.string.advanced_search_sort_setting_company_name_label_text, R.drawable.ic_sort_asc),
    COMPANYNAME_DESC(TelvaViaSort.COMPANYNAME_AIUEO_DESC, R.string.advanced_search_sort_setting_company_name_label_text, R.drawable.ic_sort_desc),
}
