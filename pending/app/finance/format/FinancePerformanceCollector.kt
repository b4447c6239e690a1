/*
 * Turns each FinanceAndPerformance update into a screen state and dispatches it as a
 * FinanceAndPerformanceChangedAction. The collector gets values through
 * QueryChangedActionCreator's onChanged and builds one FinanceInfoSectionItem per section: basic,
 * organization, finance, bank, stock, audit and an optional supplement. Each section walks its
 * child-type list in order and turns each type into a FinanceInfoChildValueItem that carries
 * display text, copy text and a top-separator flag. The ViewPropertyHolder supplies the formatting
 * helpers and string resources, and the lifecycle coroutine scope is handed back as the scope the
 * base class runs in.
 */
package app.finance.format

import androidx.lifecycle.LifecycleCoroutineScope
import app.action.Dispatcher
import app.action.QueryChangedActionCreator
import app.finance.format.FinanceChildType.AuditType
import app.finance.format.FinanceChildType.BasicType
import app.finance.format.FinanceChildType.FinanceType
import app.finance.format.FinanceChildType.OrganizationType
import app.finance.format.FinanceChildType.PageNumber
import app.finance.format.FinanceChildType.StockType
import app.finance.format.FinanceChildType.SupplementType
import app.finance.format.FinanceInfoViewProperty.ViewPropertyHolder
import app.view.ViewFinder
import com.welrerio.R
import com.welrerio.domain.entity.FinanceAndPerformance
import kotlinx.coroutines.CoroutineScope

/**
 * Reacts to changes in the nullable FinanceAndPerformance query result and forwards a built
 * ItemState to the dispatcher in delegate. It holds no state between calls, so each update
 * rebuilds the whole view property from the incoming value alone. The lifecycleOwner scope is kept
 * only so getScope can return it. The context holder is read on each call, so formatting always
 * uses its current viewProperty.
 */
class FinancePerformanceCollector(
    override val delegate: Dispatcher,
    private val lifecycleOwner: LifecycleCoroutineScope,
    private val context: ViewPropertyHolder,
) : QueryChangedActionCreator<FinanceAndPerformance?>() {

    /**
     * Builds the full state for one value and dispatches it once per call. A null value yields
     * ItemState.Empty. A non-null value yields ItemState.Loaded, which wraps the section list and
     * the report-link state chosen from the value's source.
     */
    override suspend fun onChanged(value: FinanceAndPerformance?) {
        // The let runs only for a non-null value, so every section below can read the value's
        // sub-objects through it without null checks. When value is null the elvis at the end
        // falls back to ItemState.Empty.
        val state = value?.let {
        // Read once per update and shared by all sections, so every formatted amount, count and
        // resource string comes from the same view property.
        val viewProperty = context.viewProperty
        // The section list comes from listOfNotNull, so a null section is dropped rather than
        // shown; only the supplement branch can produce null here.
        ItemState.Loaded(FinanceInfoViewProperty(
            sectionItems = listOfNotNull(
                FinanceInfoSectionItem(
                    isHasDivider = false,
                    items = it.basic.run {
                        // The first entry of the type list marks the row that gets
                        // hasTopSeparator, so reordering BasicType.types moves the separator with
                        // it. first() throws NoSuchElementException if the list is empty, so the
                        // list must hold at least one type.
                        val firstType = BasicType.types.first()
                        // Builds one row per entry in BasicType.types, in that list's order, so
                        // the list controls both which rows appear and their sequence on screen.
                        BasicType.types.map { type ->
                            val isFirstChild = firstType == type
                            // Each branch reads a field of it.basic, which run makes the receiver.
                            // Plain text fields go through toOptionalText so that a null value
                            // takes the same display and copy path as a present one.
                            when (type) {
                                // Display and copy text both come from the same companyName value,
                                // so the copied text follows whatever the row shows.
                                BasicType.COMPANY_NAME -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = companyName.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = companyName.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // Same text path as the company name row, fed by
                                // phoneticCompanyName.
                                BasicType.PHONETIC_COMPANY_NAME -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = phoneticCompanyName.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = phoneticCompanyName.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // Same text path as the company name row, fed by companyNameEn.
                                BasicType.COMPANY_NAME_EN -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = companyNameEn.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = companyNameEn.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // The address is shown as given, with no extra formatting before
                                // toOptionalText.
                                BasicType.ADDRESS -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = address.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = address.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // The established year and month is passed through as given; no
                                // date parsing happens here.
                                BasicType.ESTABLISHED_YEAR_AND_MONTH -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = establishedYearAndMonth.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = establishedYearAndMonth.toOptionalText()
                                        .toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // The industry value takes the plain text path, like the other
                                // basic string fields.
                                BasicType.INDUSTRY -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = industry.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = industry.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // Capital and sales share one suffix from capitalAndSales. When
                                // capitalAndSales itself is null, both value and suffix reach
                                // formatSalesAndCapital as null, and that helper decides what is
                                // shown.
                                BasicType.CAPITAL -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = viewProperty.formatSalesAndCapital(
                                        value = capitalAndSales?.capital,
                                        suffix = capitalAndSales?.suffix
                                    )
                                        .toDisplayTextData(),
                                    copyText = viewProperty.formatSalesAndCapital(
                                        value = capitalAndSales?.capital,
                                        suffix = capitalAndSales?.suffix
                                    ).toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // Mirrors the capital row but reads capitalAndSales?.sales. The
                                // formatter is called twice, once for display and once for copy,
                                // with identical arguments, so both texts match.
                                BasicType.SALES -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = viewProperty.formatSalesAndCapital(
                                        value = capitalAndSales?.sales,
                                        suffix = capitalAndSales?.suffix
                                    )
                                        .toDisplayTextData(),
                                    copyText = viewProperty.formatSalesAndCapital(
                                        value = capitalAndSales?.sales,
                                        suffix = capitalAndSales?.suffix
                                    ).toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                BasicType.PHONE_NUMBER -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = phoneNumber.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = phoneNumber.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // The count is formatted by ViewFinder.formatCount only when
                                // numberOfEmployees is non-null. A null count skips formatting and
                                // goes straight to toOptionalText as null.
                                BasicType.NUMBER_OF_EMPLOYEES -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = numberOfEmployees?.let { count ->
                                        ViewFinder.formatCount(
                                            value = count
                                        )
                                    }.toOptionalText().toDisplayTextData(),
                                    copyText = numberOfEmployees?.let { count ->
                                        ViewFinder.formatCount(
                                            value = count
                                        )
                                    }.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // Merges name and title into one formatted string and works out
                                // whether copying is allowed. For example, name "A" with a null
                                // title formats with "A" and "-", and copy is enabled with that
                                // formatted string.
                                BasicType.REPRESENTATIVE -> {
                                    // Null and empty are both treated as absent, so an empty name
                                    // counts the same as a missing one.
                                    val isNameEmpty = representativeName.isNullOrEmpty()
                                    // The same null-or-empty test is applied to the title for the
                                    // copy decision below.
                                    val isTitleEmpty = representativeTitle.isNullOrEmpty()
                                    // Each missing part is replaced with "-" before formatting, so
                                    // the display line always has both slots filled even when
                                    // nothing is known.
                                    val representative = viewProperty.resources.getString(
                                        R.string.company_detail_finance_and_performance_info_basic_child_representative_format,
                                        (representativeName.takeUnless { name -> name.isNullOrEmpty() }
                                            ?: "-"),
                                        (representativeTitle.takeUnless { title -> title.isNullOrEmpty() }
                                            ?: "-")
                                    )
                                    FinanceInfoChildValueItem(
                                        section = FinanceSection.BASIC,
                                        childType = type,
                                        displayTextData = representative.toOptionalText()
                                            .toDisplayTextData(),
                                        // Copying is disabled when neither name nor title is present.
                                        copyText = when {
                                            // With both parts absent the display still shows the
                                            // resource filled with two dashes, but this branch
                                            // keeps that placeholder from being copied.
                                            isNameEmpty && isTitleEmpty -> FinanceInfoChildValueItem.CopyText.Disabled
                                            representative.isEmpty() -> FinanceInfoChildValueItem.CopyText.Disabled
                                            else -> FinanceInfoChildValueItem.CopyText.Enabled(value = representative.ifEmpty { "-" })
                                        },
                                        hasTopSeparator = isFirstChild,
                                    )
                                }

                                BasicType.SECURITY_CODE -> FinanceInfoChildValueItem(
                                    section = FinanceSection.BASIC,
                                    childType = type,
                                    displayTextData = securityCode.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = securityCode.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )
                            }
                        }
                    },
                    section = FinanceSection.BASIC,
                ),
                FinanceInfoSectionItem(
                    isHasDivider = false,
                    items = it.organization.run {
                        val firstType = OrganizationType.types.first()
                        OrganizationType.types.map { type ->
                            val isFirstChild = firstType == type
                            when (type) {
                                OrganizationType.EMPLOYEES_AVERAGE_AGE -> FinanceInfoChildValueItem(
                                    section = FinanceSection.ORGANIZATION,
                                    childType = type,
                                    displayTextData = employeesAverageAge.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = employeesAverageAge.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // The annual income is turned into a BigDecimal and formatted by
                                // ViewFinder.formatAmount with DetailState.TEN_THOUSAND for both
                                // display and copy. A null income skips formatting.
                                OrganizationType.AVERAGE_ANNUAL_SALARY -> FinanceInfoChildValueItem(
                                    section = FinanceSection.ORGANIZATION,
                                    childType = type,
                                    displayTextData = employeesAverageAnnualIncome?.let { value ->
                                        ViewFinder.formatAmount(
                                            amount = value.toBigDecimal(),
                                            type = DetailState.TEN_THOUSAND
                                        )
                                    }.toOptionalText().toDisplayTextData(),
                                    copyText = employeesAverageAnnualIncome?.let { value ->
                                        ViewFinder.formatAmount(
                                            amount = value.toBigDecimal(),
                                            type = DetailState.TEN_THOUSAND
                                        )
                                    }.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // Merges the consolidated and independent employee counts into one
                                // row, in the same way the representative row merges name and
                                // title.
                                OrganizationType.NUMBER_OF_EMPLOYEES -> {
                                    // Each count is formatted only when present. An absent count
                                    // stays null and is then treated as empty.
                                    val employeesConsolidated = numberOfEmployeesConsolidated?.let { ViewFinder.formatCount(value = it) }
                                    val isConsolidatedEmpty = employeesConsolidated.isNullOrEmpty()
                                    val employeesIndependent = numberOfEmployeesIndependent?.let { ViewFinder.formatCount(value = it) }
                                    val isIndependentEmpty = employeesIndependent.isNullOrEmpty()
                                    // Either missing count is replaced with "-" in the format
                                    // arguments. For example, consolidated 1,200 with no
                                    // independent value formats with the formatted consolidated
                                    // count and "-".
                                    val responseValue = viewProperty.resources.getString(
                                        R.string.company_detail_finance_and_performance_info_organization_child_number_of_employees_format,
                                        (employeesConsolidated.takeUnless { it.isNullOrEmpty() }
                                            ?: "-"),
                                        (employeesIndependent.takeUnless { it.isNullOrEmpty() }
                                            ?: "-"),
                                    )
                                    // childType is the constant itself rather than the loop
                                    // variable; within this branch the two are equal.
                                    FinanceInfoChildValueItem(
                                        section = FinanceSection.ORGANIZATION,
                                        childType = OrganizationType.NUMBER_OF_EMPLOYEES,
                                        displayTextData = responseValue.toOptionalText()
                                            .toDisplayTextData(),
                                        // Copying is disabled when neither employee count is present.
                                        copyText = when {
                                            // Copy is turned off only when both counts are
                                            // missing. If either one is present, the whole
                                            // formatted line can be copied, placeholder included.
                                            isConsolidatedEmpty && isIndependentEmpty -> FinanceInfoChildValueItem.CopyText.Disabled
                                            responseValue.isEmpty() -> FinanceInfoChildValueItem.CopyText.Disabled
                                            else -> FinanceInfoChildValueItem.CopyText.Enabled(value = responseValue.ifEmpty { "-" })
                                        },
                                        hasTopSeparator = isFirstChild,
                                    )
                                }
                            }
                        }
                    },
                    section = FinanceSection.ORGANIZATION,
                ),
                FinanceInfoSectionItem(
                    isHasDivider = false,
                    items = it.finance.run {
                        val firstType = FinanceType.types.first()
                        FinanceType.types.map { type ->
                            val isFirstChild = firstType == type
                            when (type) {
                                // The subsidiary count uses formatCount only when non-null,
                                // matching the other count rows.
                                FinanceType.CONSOLIDATED_SUBSIDIARIES -> FinanceInfoChildValueItem(
                                    section = FinanceSection.FINANCE,
                                    childType = type,
                                    displayTextData = numberOfConsolidatedSubsidiaries?.let { ViewFinder.formatCount(value = it) }
                                        .toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = numberOfConsolidatedSubsidiaries?.let { ViewFinder.formatCount(value = it) }
                                        .toOptionalText()
                                        .toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // The equity-method affiliate count follows the same null-skipping
                                // count formatting.
                                FinanceType.EQUITY_METHOD -> FinanceInfoChildValueItem(
                                    section = FinanceSection.FINANCE,
                                    childType = type,
                                    displayTextData = numberOfEquityMethodAffiliate?.let { count ->
                                        ViewFinder.formatCount(
                                            value = count
                                        )
                                    }.toOptionalText().toDisplayTextData(),
                                    copyText = numberOfEquityMethodAffiliate?.let { count ->
                                        ViewFinder.formatCount(
                                            value = count
                                        )
                                    }.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // Building the row is left to FinanceInfoChildValueItem.fromAsset,
                                // which receives the independent asset figures plus viewProperty
                                // for formatting.
                                FinanceType.ASSETS_NON_CONSOLIDATED -> FinanceInfoChildValueItem.fromAsset(
                                    financeType = type,
                                    financialIndicatorAsset = assetsIndependent,
                                    viewProperty = viewProperty,
                                    hasTopSeparator = isFirstChild,
                                )

                                // The latest independent fiscal figures go to
                                // fromFiscalIndependent; the paired branch below uses the
                                // two-years-ago figures for the same factory.
                                FinanceType.SALES_NON_ONSOLIDATED -> FinanceInfoChildValueItem.fromFiscalIndependent(
                                    financeType = type,
                                    financialIndicatorIndependent = fiscalIndependentAndLatest,
                                    viewProperty = viewProperty,
                                    hasTopSeparator = isFirstChild,
                                )

                                // Same factory as the row above, but fed
                                // fiscalIndependentAndTwoYearsAgo, so the two rows differ only in
                                // their source data and childType.
                                FinanceType.SALES_NON_ONSOLIDATED_PREVIOUS_BEFORE -> {
                                    FinanceInfoChildValueItem.fromFiscalIndependent(
                                        financeType = type,
                                        financialIndicatorIndependent = fiscalIndependentAndTwoYearsAgo,
                                        viewProperty = viewProperty,
                                        hasTopSeparator = isFirstChild,
                                    )
                                }

                                // The consolidated counterpart of the independent asset row, using
                                // the same fromAsset factory.
                                FinanceType.ASSETS_CONSOLIDATED -> FinanceInfoChildValueItem.fromAsset(
                                    financeType = type,
                                    financialIndicatorAsset = assetsConsolidated,
                                    viewProperty = viewProperty,
                                    hasTopSeparator = isFirstChild,
                                )

                                // Latest consolidated fiscal figures go to fromFiscalConsolidated.
                                FinanceType.SALES_CONSOLIDATED -> FinanceInfoChildValueItem.fromFiscalConsolidated(
                                    financeType = type,
                                    financialIndicatorConsolidated = fiscalConsolidatedAndLatest,
                                    viewProperty = viewProperty,
                                    hasTopSeparator = isFirstChild
                                )

                                // Uses the two-years-ago consolidated figures with the same
                                // factory as the latest consolidated row.
                                FinanceType.SALES_CONSOLIDATED_PREVIOUS_BEFORE -> {
                                    FinanceInfoChildValueItem.fromFiscalConsolidated(
                                        financeType = type,
                                        financialIndicatorConsolidated = fiscalConsolidatedAndTwoYearsAgo,
                                        viewProperty = viewProperty,
                                        hasTopSeparator = isFirstChild
                                    )
                                }
                            }
                        }
                    },
                    section = FinanceSection.FINANCE,
                ),
                FinanceInfoSectionItem(
                    isHasDivider = false,
                    items = it.bank.run {
                        // The bank section takes its rows from PageNumber.types. The first entry
                        // again sets the top separator, and the list must not be empty.
                        val firstType = PageNumber.types.first()
                        PageNumber.types.map { type ->
                            val isFirstChild = firstType == type
                            when (type) {
                                // Joins the non-empty bank names with ", ". For example, ["X", "",
                                // "Y"] becomes "X, Y". A null list, an empty list or a list of
                                // only empty names falls back to the empty-list string resource.
                                PageNumber.BANK_NAME ->
                                    bankNames.let { bankNames ->
                                        (bankNames?.filter {
                                            // Empty names are dropped before joining, so they
                                            // leave no stray separators such as "X, , Y".
                                            it.isNotEmpty()
                                        }?.joinToString(", ").takeUnless { source ->
                                            source.isNullOrEmpty()
                                        } ?: viewProperty.resources.getString(
                                            R.string.company_detail_finance_and_performance_info_bank_child_bank_names_list_empty
                                        )).let { responseValue ->
                                            FinanceInfoChildValueItem(
                                                section = FinanceSection.BANK,
                                                childType = type,
                                                displayTextData = responseValue.toOptionalText()
                                                    .toDisplayTextData(),
                                                copyText = responseValue.toOptionalText()
                                                    .toCopyText(),
                                                hasTopSeparator = isFirstChild,
                                            )
                                        }
                                    }
                            }
                        }
                    },
                    section = FinanceSection.BANK,
                ),
                FinanceInfoSectionItem(
                    isHasDivider = false,
                    items = it.stock.run {
                        // Stock rows follow the order of StockType.types, and the first of them
                        // carries the separator.
                        val firstType = StockType.types.first()
                        StockType.types.map { type ->
                            val isFirstChild = firstType == type
                            when (type) {
                                // outstandingShares goes to formatAmount as it is, with
                                // DetailState.NONE, unlike the salary row, which first converts to
                                // BigDecimal and uses TEN_THOUSAND.
                                StockType.NUMBER_OF_SHARES_ISSUED -> FinanceInfoChildValueItem(
                                    section = FinanceSection.STOCK,
                                    childType = type,
                                    displayTextData = outstandingShares?.let {
                                        // Both display and copy text call the formatter with the
                                        // same arguments, so the copied figure matches the
                                        // displayed one.
                                        ViewFinder.formatAmount(
                                            amount = it,
                                            type = DetailState.NONE
                                        )
                                    }.toOptionalText().toDisplayTextData(),
                                    copyText = outstandingShares?.let {
                                        ViewFinder.formatAmount(
                                            amount = it,
                                            type = DetailState.NONE
                                        )
                                    }.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // The acquisition date text is shown as given, with no date
                                // formatting in this collector.
                                StockType.NUMBER_OF_STOCK_ACQUSITION_DATE -> FinanceInfoChildValueItem(
                                    section = FinanceSection.STOCK,
                                    childType = type,
                                    displayTextData = outstandingSharesAcquisitionDate.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = outstandingSharesAcquisitionDate.toOptionalText()
                                        .toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )

                                // The listed market name takes the plain text path for both
                                // display and copy.
                                StockType.LISTED_MARKET_NAME -> FinanceInfoChildValueItem(
                                    section = FinanceSection.STOCK,
                                    childType = type,
                                    displayTextData = listedMarketName.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = listedMarketName.toOptionalText()
                                        .toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )
                            }
                        }
                    },
                    section = FinanceSection.STOCK,
                ),
                FinanceInfoSectionItem(
                    isHasDivider = false,
                    items = it.audit.run {
                        // The audit section has its rows driven by AuditType.types, in the same
                        // pattern as the other sections.
                        val firstType = AuditType.types.first()
                        AuditType.types.map { type ->
                            val isFirstChild = firstType == type
                            when (type) {
                                // The audit firm row reads accountingAssociation through the plain
                                // text path.
                                AuditType.AUDIT_FIRM -> FinanceInfoChildValueItem(
                                    section = FinanceSection.AUDIT,
                                    childType = type,
                                    displayTextData = accountingAssociation.toOptionalText()
                                        .toDisplayTextData(),
                                    copyText = accountingAssociation.toOptionalText().toCopyText(),
                                    hasTopSeparator = isFirstChild,
                                )
                            }
                        }
                    },
                    section = FinanceSection.AUDIT,
                ),
                when (it.source) {
                    // A null here is removed by listOfNotNull, so official bulletin data gets no
                    // supplement section at all.
                    FinanceAndPerformance.Source.OFFICIAL_BULLETIN -> null
                    // Only securities report data gets the supplement section, with exactly one
                    // presentation-materials row.
                    FinanceAndPerformance.Source.SECURITIES_REPORT -> FinanceInfoSectionItem(
                        isHasDivider = false,
                        items = it.supplement.run {
                            // This single row always sets hasTopSeparator to true, since no type
                            // list is walked to find a first entry.
                            listOf(
                            FinanceInfoChildValueItem(
                                section = FinanceSection.SUPPLEMENT,
                                childType = SupplementType.FINANCIAL_RESULTS_PRESENTATION_MATERIALS,
                                displayTextData = FinanceInfoChildValueItem.DisplayTextData.PresentationMaterialsDisplayText(
                                    url = financialResultsPresentationMaterialsUrl,
                                    label = viewProperty.materialsLabel(value = this),
                                ),
                                copyText = financialResultsPresentationMaterialsUrl?.let { url ->
                                    FinanceInfoChildValueItem.CopyText.Enabled(value = "${viewProperty.materialsLabel(value = this).value}\n$url")
                                } ?: FinanceInfoChildValueItem.CopyText.Disabled,
                                hasTopSeparator = true,
                            )
                        )
                        },
                        section = FinanceSection.SUPPLEMENT,
                    )
                },
            ),
            reportLinkState = when (it.source) {
                // Official bulletin data shows no report link, which matches the supplement
                // section being left out for that source.
                FinanceAndPerformance.Source.OFFICIAL_BULLETIN -> SecuritiesReportLinkState.EmptyReportLink
                // For securities reports, the link state carries the edinet report URL and the
                // release date as optional display text.
                FinanceAndPerformance.Source.SECURITIES_REPORT -> {
                    // The release date is wrapped with toOptionalText, so a missing date takes the
                    // same optional-text handling as the rows above.
                    SecuritiesReportLinkState.SecuritiesReportLink(
                        edinetReportUrl = it.edinet.edinetSecuritiesReportUrl,
                        releaseDateDisplayData = it.releaseDate.toOptionalText(),
                    )
                }
            }
        ))
        } ?: ItemState.Empty
        // Dispatches on every change, including the Empty case, so a cleared value also reaches
        // listeners instead of leaving stale data on screen.
        delegate.dispatch(FinanceAndPerformanceChangedAction(state))
    }

    /**
     * Returns the lifecycle-bound scope, so any coroutine that the base class starts in this scope
     * is tied to the lifecycle that supplied it.
     */
    override fun getScope(): CoroutineScope? = lifecycleOwner
}
