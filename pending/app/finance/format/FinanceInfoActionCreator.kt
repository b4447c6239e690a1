package app.finance.format

import app.amount.formatAmount
import app.finance.format.FinanceInfoChildValueItem.CopyText
import app.finance.format.FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText
import app.finance.format.FinanceInfoChildValueItem.FinanceInfoChildValueItemFactory
import com.welrerio.domain.entity.FinanceAndPerformance
import flux.Dispatcher
import app.finance.format.FinanceInfoSectionType.ConsolidatedSubsidiaries as FinanceRow

/**
 * Turns the company's finance and performance figures into the finance tab's sections and hands
 * them to FinanceInfoStore: no figures give the empty state. Every section starts expanded, in
 * FinanceSection order, and the securities report link is shown only for figures taken from a
 * securities report.
 */
class FinanceInfoActionCreator(
    private val dispatcher: Dispatcher,
    private val textFormatter: FinanceTextFormatter,
) {

    fun execute(financeAndPerformance: FinanceAndPerformance?) {
        val payload = financeAndPerformance?.let {
            ItemState.PayloadItemState(FinanceInfoViewProperty(sections = sectionsOf(it), footerItem = footerOf(it)))
        } ?: ItemState.EmptyItemState
        dispatcher.dispatch(PayloadHolder(payload))
    }

    private fun sectionsOf(value: FinanceAndPerformance): List<FinanceInfoSectionItem> = listOf(
        section(FinanceSection.BASIC, basicRows(value.basic)),
        section(FinanceSection.ORGANIZATION, organizationRows(value.organization)),
        section(FinanceSection.FINANCE, financeRows(value.finance)),
        section(FinanceSection.BANK, listOf(FinanceInfoSectionType.BankNames.BANK_NAMES_LIST to value.bank.bankNames?.filterNotNull()?.joinToString("\n"))),
        section(FinanceSection.STOCK, stockRows(value.stock)),
        section(FinanceSection.AUDIT, listOf(FinanceInfoSectionType.AccountingAssociation.ACCOUNTING_ASSOCIATION to value.audit.accountingAssociation)),
        supplementSection(value.supplement),
    )

    private fun basicRows(basic: FinanceAndPerformance.Basic): List<Pair<FinanceInfoSectionType.Child, String?>> {
        val capitalAndSales = basic.capitalAndSales
        val representative = listOfNotNull(basic.representativeTitle, basic.representativeName).joinToString(" ").ifEmpty { null }
        return listOf(
            FinanceInfoSectionType.CompanyProfile.COMPANY_NAME to basic.companyName,
            FinanceInfoSectionType.CompanyProfile.PHONETIC_COMPANY_NAME to basic.phoneticCompanyName,
            FinanceInfoSectionType.CompanyProfile.COMPANY_NAME_EN to basic.companyNameEn,
            FinanceInfoSectionType.CompanyProfile.ADDRESS to basic.address,
            FinanceInfoSectionType.CompanyProfile.CREATED_AT to basic.establishedYearAndMonth,
            FinanceInfoSectionType.CompanyProfile.INDUSTRIAL_CLASS to basic.industry,
            FinanceInfoSectionType.CompanyProfile.CAPITAL to capitalAndSales?.capital?.formatAmount(AmountUnit.MILLION),
            FinanceInfoSectionType.CompanyProfile.SALES to
                textFormatter.formatSalesAndCapital(capitalAndSales?.sales, capitalAndSales?.suffix).text,
            FinanceInfoSectionType.CompanyProfile.PHONE_NUMBER to basic.phoneNumber,
            FinanceInfoSectionType.CompanyProfile.NUMBER_OF_EMPLOYEES to basic.numberOfEmployees?.toString(),
            FinanceInfoSectionType.CompanyProfile.REPRESENTATIVE to representative,
            FinanceInfoSectionType.CompanyProfile.SECURITY_CODE to basic.securityCode,
        )
    }

    private fun organizationRows(organization: FinanceAndPerformance.Organization) = listOf(
        FinanceInfoSectionType.Employees.EMPLOYEES_AVERAGE_AGE to organization.employeesAverageAge,
        FinanceInfoSectionType.Employees.EMPLOYEES_AVERAGE_ANNUAL_INCOME to organization.employeesAverageAnnualIncome?.toString(),
        FinanceInfoSectionType.Employees.NUMBER_OF_EMPLOYEES to
            (organization.numberOfEmployeesConsolidated ?: organization.numberOfEmployeesIndependent)?.toString(),
    )

    private fun stockRows(stock: FinanceAndPerformance.Stock) = listOf(
        FinanceInfoSectionType.ListedMarket.LISTED_MARKET_NAME to stock.listedMarketName,
        FinanceInfoSectionType.ListedMarket.OUTSTANDING_SHARES_ACQUISITION_DATE to stock.outstandingSharesAcquisitionDate,
        FinanceInfoSectionType.ListedMarket.OUTSTANDING_SHARES to stock.outstandingShares?.formatAmount(AmountUnit.NONE),
    )

    /** The finance section: the subsidiary counts as plain rows, then the asset and fiscal figures. */
    private fun financeRows(finance: FinanceAndPerformance.Finance): List<FinanceInfoChildValueItem> {
        return listOf(
            plain(FinanceSection.FINANCE, FinanceRow.NUMBER_OF_CONSOLIDATED_SUBSIDIARIES, finance.numberOfConsolidatedSubsidiaries?.toString(), false),
            plain(FinanceSection.FINANCE, FinanceRow.NUMBER_OF_EQUITY_METHOD_AFFILIATE, finance.numberOfEquityMethodAffiliate?.toString(), false),
            FinanceInfoChildValueItemFactory.fromAsset(FinanceRow.ASSET_INDEPENDENT, finance.assetsIndependent, textFormatter, false),
            FinanceInfoChildValueItemFactory.fromFiscalIndependent(FinanceRow.FISCAL_INDEPENDENT_AND_LATEST, finance.fiscalIndependentAndLatest, textFormatter, false),
            FinanceInfoChildValueItemFactory.fromFiscalIndependent(FinanceRow.FISCAL_INDEPENDENT_AND_TWO_YEARS_AGO, finance.fiscalIndependentAndTwoYearsAgo, textFormatter, false),
            FinanceInfoChildValueItemFactory.fromAsset(FinanceRow.ASSET_CONSOLIDATED, finance.assetsConsolidated, textFormatter, false),
            FinanceInfoChildValueItemFactory.fromFiscalConsolidated(FinanceRow.FISCAL_CONSOLIDATED_AND_LATEST, finance.fiscalConsolidatedAndLatest, textFormatter, false),
            FinanceInfoChildValueItemFactory.fromFiscalConsolidated(FinanceRow.FISCAL_CONSOLIDATED_AND_TWO_YEARS_AGO, finance.fiscalConsolidatedAndTwoYearsAgo, textFormatter, true),
        )
    }

    private fun supplementSection(supplement: FinanceAndPerformance.Supplement): FinanceInfoSectionItem {
        val url = supplement.financialResultsPresentationMaterialsUrl
        val label = textFormatter.materialsLabel(supplement)
        val item = FinanceInfoChildValueItem(
            section = FinanceSection.SUPPLEMENT,
            value = FinanceInfoSectionType.PresentationMaterials.FINANCIAL_RESULTS_PRESENTATION_MATERIALS,
            displayTextData = FinanceInfoChildValueItem.DisplayTextData.FinancialResultsPresentationMaterials(url, label),
            copyText = if (url.isNullOrEmpty()) CopyText.Disabled else CopyText.Enabled(url),
            isLastItem = true,
        )
        return FinanceInfoSectionItem(isExpanded = true, children = listOf(item), section = FinanceSection.SUPPLEMENT)
    }

    @JvmName("sectionOfItems")
    private fun section(section: FinanceSection, children: List<FinanceInfoChildValueItem>) =
        FinanceInfoSectionItem(isExpanded = true, children = children, section = section)

    private fun section(section: FinanceSection, rows: List<Pair<FinanceInfoSectionType.Child, String?>>) =
        section(section, rows.mapIndexed { index, (type, text) -> plain(section, type, text, index == rows.lastIndex) })

    /** A plain text row: "-" when the value is absent, and copyable only when there is text. */
    private fun plain(section: FinanceSection, type: FinanceInfoSectionType.Child, text: String?, isLastItem: Boolean): FinanceInfoChildValueItem {
        val optionalText = OptionalText(text)
        return FinanceInfoChildValueItem(
            section = section,
            value = type,
            displayTextData = PlainDisplayText(optionalText),
            copyText = if (optionalText.hasText) CopyText.Enabled(text!!) else CopyText.Disabled,
            isLastItem = isLastItem,
        )
    }

    private fun footerOf(value: FinanceAndPerformance): SecuritiesReportLinkState =
        if (value.source == FinanceAndPerformance.Source.SECURITIES_REPORT) {
            SecuritiesReportLinkState.SecuritiesReportLink(value.edinet.edinetSecuritiesReportUrl, OptionalText(value.releaseDate))
        } else {
            SecuritiesReportLinkState.EmptyReportLink
        }
}
