/*
 * Turns company figures into display strings using string resources. formatEmployeeCount and
 * formatCapitalStock each build a lower and an upper side from a ValuePair and fill the same
 * two-argument "between" format resource with them. The unit goes after the upper side when it
 * exists, and after the lower side otherwise. formatMoneyAmount supplies the text for each capital
 * bound, and displayOrDash stands in for blank values.
 */
package app.companydetail.ui

import android.content.res.Resources
import com.welrerio.R
import com.welrerio.domain.entity.TdbMoneyAmount
import java.util.Locale

class CompanyInfoFormatter(
    val resources: Resources,
) {

    /**
     * Returns null when neither a minimum nor a maximum count is given.
     */
    fun formatEmployeeCount(minCount: Int?, maxCount: Int?): String? {
        // Locale.US keeps the "%,d" grouping fixed whatever the device locale, so 12000 becomes
        // "12,000".
        val minCountString = minCount?.let { String.format(Locale.US, NUMBER_OF_EMPLOYEE_FORMAT, minCount) }
        val maxCountString = maxCount?.let { String.format(Locale.US, NUMBER_OF_EMPLOYEE_FORMAT, maxCount) }

        // Both counts null is the only case that returns null. Any single bound goes on to the
        // format resource.
        val numberOfEmployee = (
            (if (minCountString == null && maxCountString == null) null else ValuePair(minCountString, maxCountString))
                ?: return null
            )

        val numberOfEmployeeUnit = resources.getString(R.string.company_info_number_of_employee_content_unit)

        // The unit goes on the lower side only when there is no upper side. For example, min=1000
        // and max=null give "1,000" plus the unit, and "" for the upper side.
        val minNumberOfEmployee =
            (if (numberOfEmployee.first != null && numberOfEmployee.second == null) numberOfEmployee.first!! + numberOfEmployeeUnit else numberOfEmployee.first) ?: ""

        // An upper bound always gets the unit. For example, min=10 and max=50 give "10" and "50"
        // plus the unit, and min=null gives "" for the lower side.
        val maxNumberOfEmployee = numberOfEmployee.second?.let {
            it + numberOfEmployeeUnit
        } ?: ""

        return resources.getString(
            R.string.company_info_common_between_content_format,
            minNumberOfEmployee,
            maxNumberOfEmployee
        )
    }

    /**
     * Unlike formatEmployeeCount, this never returns null. Two null bounds fill the format with
     * two empty strings.
     */
    fun formatCapitalStock(capitalStock: ValuePair<TdbMoneyAmount?>): String {
        val capitalStockUnit = resources.getString(R.string.company_info_capital_stock_content_unit)

        val minCapitalStock = capitalStock.first?.let {
            formatMoneyAmount(it) + if (capitalStock.second == null) {
                capitalStockUnit
            } else {
                ""
            }
        } ?: ""

        val maxCapitalStock = capitalStock.second?.let {
                formatMoneyAmount(it) + capitalStockUnit
            } ?: ""

        return resources.getString(
            R.string.company_info_common_between_content_format,
            minCapitalStock,
            maxCapitalStock
        )
    }

    /**
     * Each listed TdbMoneyAmount maps to its own string resource, and no arithmetic is done on the
     * amount.
     */
    fun formatMoneyAmount(amount: TdbMoneyAmount): String {
        return resources.getString(
            when (amount) {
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
     * Both fields are nullable whatever T is, so one-sided ranges can be expressed.
     */
    class ValuePair<out T>(val first: T?, val second: T?)

    companion object {
        private const val NUMBER_OF_EMPLOYEE_FORMAT = "%,d"

        /**
         * Null, empty and whitespace-only text all become "--".
         */
        fun displayOrDash(text: String?): String {
            return if (text.isNullOrBlank()) "--" else text
        }
    }
}
