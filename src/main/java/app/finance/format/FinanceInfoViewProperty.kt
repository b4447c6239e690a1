/*
 * The section list plus the footer link state; the nested holder wraps a FinanceTextFormatter.
 */
package app.finance.format

data class FinanceInfoViewProperty(
    val sections: List<FinanceInfoSectionItem>,
    val footerItem: SecuritiesReportLinkState,
) {
    class ViewPropertyHolder(
        val viewProperty: FinanceTextFormatter
    )
}
