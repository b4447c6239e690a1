/*
 * Holds the bindable text for each company information field, plus a visibility flag and a list of
 * named categories. MoneyRangeFormatter builds one range string from optional minimum and maximum
 * amounts. It formats each bound that is present and hands both texts to a Formatter that the
 * caller supplies.
 */
package app.companyinfo2

import app.resources.ids.BindableString
import com.welrerio.domain.entity.TdbMoneyAmount

data class CompanyInformationViewProperty(
    val isTdbInfoVisible: Boolean,
    val name: BindableString,
    val url: BindableString,
    val address: BindableString,
    val phoneNumber: BindableString,
    val industryMain: BindableString,
    val industrySub: BindableString,
    val tdbCode: BindableString,
    val latestSales: BindableString,
    val accountingYearMonth: BindableString,
    val capitalStock: BindableString,
    val numberOfEmployees: BindableString,
    val foundedYearMonth: BindableString,
    val establishedYearMonth: BindableString,
    val juridicalPersonality: BindableString,
    val publicOffering: BindableString,
    val representativeName: BindableString,
    val keyword: BindableString,
    val categoryList: List<Category>,
    val memo: BindableString
) {
    data class Category(
        val name: String,
        val value: BindableString
    )

    object MoneyRangeFormatter {
        class Range2<T>(val min: T, val max: T)

        // A missing bound is passed on as an empty string
        @JvmStatic
        fun format(formatter: Formatter, range: Range2<TdbMoneyAmount?>): String {
            /**
             * With min present and max null this returns combine(formatAmount(min), ""), and how
             * an empty side is shown is left to combine.
             */
            return formatter.combine(
                range.min?.let(formatter::formatAmount) ?: "",
                range.max?.let(formatter::formatAmount) ?: ""
            )
        }

        /**
         * format calls formatAmount only for non-null bounds, then calls combine exactly once.
         */
        interface Formatter {
            fun combine(minText: String, maxText: String): String
            fun formatAmount(amount: TdbMoneyAmount): String
        }
    }
}
