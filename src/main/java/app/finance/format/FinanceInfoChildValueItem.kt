/*
 * Builds the row model for one child entry of the finance section, pairing on-screen text with an
 * optional clipboard string. The nested factory takes a possibly null domain record (assets,
 * consolidated fiscal figures or independent fiscal figures), formats each money field in millions
 * (earnings per share without a unit) and wraps each result in OptionalText for display. The same
 * formatted values are paired with string resource ids, rendered through FinanceTextFormatter and
 * joined one per line to form the copy text, unless the record is null or holds no values, in
 * which case copying is disabled. Every factory tags the item with FinanceSection.FINANCE.
 */
package app.finance.format

import app.amount.formatAmount
import com.welrerio.R
import com.welrerio.domain.entity.FinanceAndPerformance

/**
 * Immutable row data; as a data class its equality and copy cover exactly these five constructor
 * properties.
 */
data class FinanceInfoChildValueItem(
    val section: FinanceSection,
    val value: FinanceInfoSectionType,
    val displayTextData: DisplayTextData,
    val copyText: CopyText,
    val isLastItem: Boolean
) {

    /**
     * Read-only alias that returns displayTextData itself on each read; being declared in the
     * body, it takes no part in equals, hashCode or copy.
     */
    val displayText: DisplayTextData get() = displayTextData

    /**
     * Closed set of layouts a row can carry, so a when over it can be exhaustive without an else
     * branch.
     */
    sealed class DisplayTextData {

        /**
         * Three asset figures, each already formatted in millions by fromAsset.
         */
        data class AssetDisplayText(
            val totalAssets: OptionalText,
            val paidInCapital: OptionalText,
            val shareholdersEquity: OptionalText
        ) : DisplayTextData()

        /**
         * Shared by both fiscal factories; earningsPerShare is nullable so the consolidated
         * factory can leave it null while the independent one always supplies an OptionalText.
         */
        data class FiscalDisplayText(
            val fiscalTerm: OptionalText,
            val sales: OptionalText,
            val operatingProfit: OptionalText,
            val ordinaryProfit: OptionalText,
            val netIncome: OptionalText,
            val earningsPerShare: OptionalText?,
        ) : DisplayTextData()

        /**
         * Single-value layout, also embedded inside FinancialResultsPresentationMaterials.
         */
        data class PlainDisplayText(val value: OptionalText) : DisplayTextData()

        /**
         * Pairs a nullable url with the PlainDisplayText shown for it.
         */
        data class FinancialResultsPresentationMaterials(
            val url: String?,
            val displayText: PlainDisplayText
        ) : DisplayTextData()
    }

    /**
     * Whether the row offers a copy action and, if it does, the exact string to copy.
     */
    sealed class CopyText {

        /**
         * value holds the newline-joined labeled lines built by the factories.
         */
        data class Enabled(val value: String) : CopyText()

        /**
         * Chosen when the source record is null or all its checked fields are null or empty.
         */
        object Disabled : CopyText()
    }

    /**
     * Stateless builders, one per domain record type; each derives display text and copy text from
     * the same record using the same formatting calls, so both stay consistent.
     */
    object FinanceInfoChildValueItemFactory {

        /**
         * A null asset still yields a full row whose three OptionalText values each wrap null.
         */
        fun fromAsset(
            value: FinanceInfoSectionType.Child,
            asset: FinanceAndPerformance.Finance.Asset?,
            textFormatter: FinanceTextFormatter,
            isLastItem: Boolean
        ): FinanceInfoChildValueItem {

            // The ?. chain yields null when either asset or that figure is null, so OptionalText
            // receives either a million-unit formatted string or null.
            val displayText = DisplayTextData.AssetDisplayText(
                totalAssets = OptionalText(asset?.totalAssets?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                paidInCapital = OptionalText(asset?.paidInCapital?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                shareholdersEquity = OptionalText(asset?.shareholdersEquity?.let { it.formatAmount(unit = AmountUnit.MILLION) })
            )

            // The null check must stay first: later branches read asset's fields without ?. by
            // relying on the smart cast it provides.
            val copyText = when {
                asset == null -> CopyText.Disabled
                // A non-null asset whose three figures are all null counts as missing; one present
                // figure enables copying. Example: only totalAssets set gives three lines joined
                // by two newlines, the last two passing a null value into formatLabeledValue.
                asset.totalAssets == null && asset.paidInCapital == null && asset.shareholdersEquity == null -> CopyText.Disabled
                else -> CopyText.Enabled(
                    listOf(
                        Pair(
                            R.string.company_detail_finance_and_performance_info_finance_grand_child_asset_total_assets_title,
                            asset.totalAssets?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                        ),
                        Pair(
                            R.string.company_detail_finance_and_performance_info_finance_grand_child_asset_paid_in_capital_title,
                            asset.paidInCapital?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                        ),
                        Pair(
                            R.string.company_detail_finance_and_performance_info_finance_grand_child_shareholders_equity_title,
                            asset.shareholdersEquity?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                        )
                    ).joinToString("\n") { labeledValue ->
                        textFormatter.formatLabeledValue(labeledValue)
                    }
                )
            }

            // Display text is built even when copyText is Disabled, so the row still renders
            // whatever OptionalText shows for null fields.
            return FinanceInfoChildValueItem(
                section = FinanceSection.FINANCE,
                value = value,
                displayTextData = displayText,
                copyText = copyText,
                isLastItem = isLastItem
            )
        }

        /**
         * Builds a consolidated fiscal row with four money figures in millions plus a formatted
         * fiscal term; earnings per share is never shown.
         */
        fun fromFiscalConsolidated(
            value: FinanceInfoSectionType.Child,
            consolidated: FinanceAndPerformance.Finance.FiscalConsolidated?,
            textFormatter: FinanceTextFormatter,
            isLastItem: Boolean
        ): FinanceInfoChildValueItem {
            // formatFiscalTerm takes a nullable term because consolidated?.fiscalTerm is passed
            // straight in; earningsPerShare is a null reference here, which consumers can tell
            // apart from OptionalText(null).
            val displayText = DisplayTextData.FiscalDisplayText(
                fiscalTerm = OptionalText(
                    textFormatter.formatFiscalTerm(
                        consolidated?.fiscalTerm
                    )
                ),
                sales = OptionalText(consolidated?.sales?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                operatingProfit = OptionalText(consolidated?.operatingProfit?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                ordinaryProfit = OptionalText(consolidated?.ordinaryProfit?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                netIncome = OptionalText(consolidated?.netIncome?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                earningsPerShare = null
            )

            // Same rule as fromAsset: null record first, then the all-empty check, otherwise five
            // labeled lines in the fixed order term, sales, operating profit, ordinary profit, net
            // income.
            val copyText = when {
                consolidated == null -> CopyText.Disabled
                // An empty fiscalTerm string counts as absent, like a null one; earnings per share
                // is not part of this check.
                consolidated.fiscalTerm.isNullOrEmpty() && consolidated.sales == null && consolidated.operatingProfit == null && consolidated.ordinaryProfit == null && consolidated.netIncome == null -> {
                    CopyText.Disabled
                }
                else -> {
                    // Example: term empty and only netIncome set still produces five lines, with
                    // the formatFiscalTerm result for the term and null values for sales,
                    // operating and ordinary profit.
                    CopyText.Enabled(
                        listOf(
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_term_title,
                                textFormatter.formatFiscalTerm(consolidated.fiscalTerm)
                            ),
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_sales_title,
                                consolidated.sales?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                            ),
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_operating_profit_title,
                                consolidated.operatingProfit?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                            ),
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_ordinary_profit_title,
                                consolidated.ordinaryProfit?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                            ),
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_net_income_title,
                                consolidated.netIncome?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                            )
                        ).joinToString("\n") { labeledValue ->
                            textFormatter.formatLabeledValue(labeledValue)
                        }
                    )
                }
            }

            return FinanceInfoChildValueItem(
                section = FinanceSection.FINANCE,
                value = value,
                displayTextData = displayText,
                copyText = copyText,
                isLastItem = isLastItem
            )
        }

        /**
         * Builds an independent fiscal row: the same five fields as fromFiscalConsolidated plus
         * earnings per share.
         */
        fun fromFiscalIndependent(
            value: FinanceInfoSectionType.Child,
            independent: FinanceAndPerformance.Finance.FiscalIndependent?,
            textFormatter: FinanceTextFormatter,
            isLastItem: Boolean
        ): FinanceInfoChildValueItem {
            // Unlike the consolidated layout, earningsPerShare is always a non-null OptionalText,
            // formatted with AmountUnit.NONE instead of MILLION and wrapping null when independent
            // or the figure is null.
            val displayText = DisplayTextData.FiscalDisplayText(
                fiscalTerm = OptionalText(
                    textFormatter.formatFiscalTerm(
                        independent?.fiscalTerm
                    )
                ),
                sales = OptionalText(independent?.sales?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                operatingProfit = OptionalText(independent?.operatingProfit?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                ordinaryProfit = OptionalText(independent?.ordinaryProfit?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                netIncome = OptionalText(independent?.netIncome?.let { it.formatAmount(unit = AmountUnit.MILLION) }),
                earningsPerShare = OptionalText(independent?.earningsPerShare?.let { it.formatAmount(unit = AmountUnit.NONE) })
            )

            // Null record first so the later branches can read fields through the smart cast.
            val copyText = when {
                independent == null -> CopyText.Disabled
                // Six-way check: earnings per share alone is enough to enable copying here,
                // whereas the consolidated rule ignores it.
                independent.fiscalTerm.isNullOrEmpty() && independent.sales == null && independent.operatingProfit == null && independent.ordinaryProfit == null && independent.netIncome == null && independent.earningsPerShare == null -> {
                    CopyText.Disabled
                }
                else -> {
                    // Six lines in fixed order with the unscaled earnings-per-share line last;
                    // e.g. only sales present still yields all six lines joined by five newlines.
                    CopyText.Enabled(
                        listOf(
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_term_title,
                                textFormatter.formatFiscalTerm(independent.fiscalTerm)
                            ),
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_sales_title,
                                independent.sales?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                            ),
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_operating_profit_title,
                                independent.operatingProfit?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                            ),
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_ordinary_profit_title,
                                independent.ordinaryProfit?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                            ),
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_net_income_title,
                                independent.netIncome?.let { it.formatAmount(unit = AmountUnit.MILLION) }
                            ),
                            Pair(
                                R.string.company_detail_finance_and_performance_info_finance_grand_child_fiscal_earnings_per_share_title,
                                independent.earningsPerShare?.let { it.formatAmount(unit = AmountUnit.NONE) }
                            )
                        ).joinToString("\n") { labeledValue ->
                            textFormatter.formatLabeledValue(labeledValue)
                        }
                    )
                }
            }

            // Assembled exactly as in the other two factories; only displayTextData and copyText
            // differ.
            return FinanceInfoChildValueItem(
                section = FinanceSection.FINANCE,
                value = value,
                displayTextData = displayText,
                copyText = copyText,
                isLastItem = isLastItem
            )
        }
    }
}
