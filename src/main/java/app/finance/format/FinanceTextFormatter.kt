/*
 * Turns raw finance values into display strings through string resources taken from the given
 * context. Each method falls back rather than failing when an input is missing or malformed,
 * returning an empty OptionalText or the raw text. Sales and capital are merged into one formatted
 * string only when both are present. A fiscal term made of two digit groups around a single slash
 * is reformatted with integer year and month.
 */
package app.finance.format

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import com.welrerio.R
import com.welrerio.domain.entity.FinanceAndPerformance
import numberformat.toExternalForm
import java.math.BigDecimal

class FinanceTextFormatter(context: Context) {
    /** リソースロード等を共通化するためのResources */
    val resources: Resources = context.resources

    /** 【基本財務指標】売上高・資本金表示項目用フォーマッター */
    fun formatSalesAndCapital(
        sales: BigDecimal?,
        stockholdersEquity: String?,
    ): OptionalText = OptionalText(sales?.toExternalForm(AmountUnit.MILLION)).let { amount: OptionalText ->
        amount.takeIf { it.hasText && stockholdersEquity != null } ?: return amount
        // Both arguments are non-null here, because the guard above returned the bare amount when
        // the sales text was empty or capital was null.
        val args = arrayOf(amount.toString(), stockholdersEquity)
        val formatted = resources.getString(R.string.company_detail_finance_and_performance_info_basic_child_sales_and_capital_format, *args)
        return OptionalText(formatted)
    }

    /** 【関連資料】資料項目用フォーマッター */
    fun materialsLabel(supplement: FinanceAndPerformance.Supplement): FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText {
        // Without a materials URL the row gets an empty label, even when a fiscal term is present.
        val url = supplement.financialResultsPresentationMaterialsUrl ?: return FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText(OptionalText(null))
        val fiscalTerm = supplement.fiscalTerm
        val label = OptionalText(
            if (fiscalTerm == null) {
                resources.getString(R.string.company_detail_finance_and_performance_info_supplement_child_financial_results_presentation_materials_term_null)
            } else {
                val args = arrayOf(fiscalTerm)
                resources.getString(R.string.company_detail_finance_and_performance_info_supplement_child_financial_results_presentation_materials_format, *args)
            }
        )

        return FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText(label)
    }

    /** 【財務】決算期表示項目用フォーマッター */
    fun formatFiscalTerm(rawFiscalTerm: String?): String? {
        // "/" 区切りで 2 つの数字から成る場合のみ整形する
        val rawFiscalTermTokens = rawFiscalTerm?.split(*arrayOf("/")) ?: return rawFiscalTerm
        // A value such as "24/3" splits into two tokens, while text with no slash or with a second
        // slash gives another count and is returned unchanged.
        if (rawFiscalTermTokens.size != 2) {
            return rawFiscalTerm
        }
        val rawFiscalYear = rawFiscalTermTokens[0]
        val rawFiscalMonth = rawFiscalTermTokens[1]
        if (!TextUtils.isDigitsOnly(rawFiscalYear) || !TextUtils.isDigitsOnly(rawFiscalMonth)) {
            return rawFiscalTerm
        }
        // isDigitsOnly accepts an empty token, and a long run of digits can overflow Int, so
        // toIntOrNull still falls back to the raw text; the conversion also drops leading zeros,
        // so "03" becomes 3.
        val args = arrayOf(rawFiscalYear.toIntOrNull() ?: return rawFiscalTerm, rawFiscalMonth.toIntOrNull() ?: return rawFiscalTerm)
        return resources.getString(R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_term_format, *args)
    }

    /** One copied line of a finance row: its title, then its value or "-" when absent. */
    fun formatLabeledValue(labeledValue: Pair<Int, String?>): String =
        "${resources.getString(labeledValue.first)}: ${labeledValue.second ?: "-"}"
}
