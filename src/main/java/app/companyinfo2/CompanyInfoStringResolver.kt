/*
 * Turns company-info values into display strings from Android resources. Each money bracket maps
 * to its own string, combine joins two formatted ends into a range, and formatYearMonth puts a
 * year and a month into one format. It serves as the money-range formatter's Formatter, which uses
 * formatAmount and combine.
 */
package app.companyinfo2

import android.content.Context
import android.content.res.Resources
import com.welrerio.R
import com.welrerio.domain.entity.TdbMoneyAmount

class CompanyInfoStringResolver(
    context: Context
): CompanyInformationViewProperty.MoneyRangeFormatter.Formatter {
    /**
     * Read once from the context given at construction and used by every method.
     */
    val resources: Resources = context.resources
    override fun formatAmount(tdbMoneyAmount: TdbMoneyAmount): String {
        return resources.getString(
            when (tdbMoneyAmount) {
                TdbMoneyAmount.AMOUNT_0 -> R.string.company_info_tdb_money_amount_0
                TdbMoneyAmount.AMOUNT_1000_0000 -> R.string.company_info_tdb_money_amount_10000000
                TdbMoneyAmount.AMOUNT_5000_0000 -> R.string.company_info_tdb_money_amount_50000000
                TdbMoneyAmount.AMOUNT_1_0000_0000 -> R.string.company_info_tdb_money_amount_100000000
                TdbMoneyAmount.AMOUNT_3_0000_0000 -> R.string.company_info_tdb_money_amount_300000000
                TdbMoneyAmount.AMOUNT_5_0000_0000 -> R.string.company_info_tdb_money_amount_500000000
                TdbMoneyAmount.AMOUNT_10_0000_0000 -> R.string.company_info_tdb_money_amount_1000000000
                TdbMoneyAmount.AMOUNT_30_0000_0000 -> R.string.company_info_tdb_money_amount_3000000000
                TdbMoneyAmount.AMOUNT_50_0000_0000 -> R.string.company_info_tdb_money_amount_5000000000
                TdbMoneyAmount.AMOUNT_100_0000_0000 -> R.string.company_info_tdb_money_amount_10000000000
                TdbMoneyAmount.AMOUNT_300_0000_0000 -> R.string.company_info_tdb_money_amount_30000000000
                TdbMoneyAmount.AMOUNT_500_0000_0000 -> R.string.company_info_tdb_money_amount_50000000000
                TdbMoneyAmount.AMOUNT_1000_0000_0000 -> R.string.company_info_tdb_money_amount_100000000000
                TdbMoneyAmount.AMOUNT_3000_0000_0000 -> R.string.company_info_tdb_money_amount_300000000000
                TdbMoneyAmount.AMOUNT_5000_0000_0000 -> R.string.company_info_tdb_money_amount_500000000000
                TdbMoneyAmount.AMOUNT_1_0000_0000_0000 -> R.string.company_info_tdb_money_amount_1000000000000
            }
        )
    }

    /**
     * Fills company_info_common_between_content_format with start as the first argument and end as
     * the second; where each one appears is up to that resource.
     */
    override fun combine(start: String, end: String): String {
        return resources.getString(
            R.string.company_info_common_between_content_format,
            start, end
        )
    }

    fun formatYearMonth(yearText: String?, monthText: String?): String {
        // Yields a lone "-" only when both parts are null or blank; otherwise the format is used
        // with "-" in place of the missing part. For example, ("12", null) fills the format with
        // "12" and "-", and (null, " ") gives "-".
        return when {
            !yearText.isNullOrBlank() || !monthText.isNullOrBlank() -> {
                resources.getString(
                    R.string.company_info_common_year_month_content_format,
                    when {
                        yearText.isNullOrBlank() -> "-"
                        else -> yearText
                    },
                    when {
                        monthText.isNullOrBlank() -> "-"
                        else -> monthText
                    }
                )
            }
            else -> "-"
        }
    }
}
