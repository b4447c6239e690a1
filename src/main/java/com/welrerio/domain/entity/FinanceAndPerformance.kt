/*
 * Groups a company's profile, staff, finance, bank, stock, audit, supplement and filing data into
 * one serializable value, with one nested class per area. Nearly every field is nullable, so
 * readers must handle missing values. The only logic is the derived source, which reads the Edinet
 * part to choose where the record came from.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.math.BigDecimal

/**
 * Equality and copy cover only the nine constructor properties. The nested types are plain classes
 * compared by identity, so two records with equal but separate nested objects are not equal.
 */
data class FinanceAndPerformance(
    val basic: Basic,
    val organization: Organization,
    val finance: Finance,
    val bank: Bank,
    val stock: Stock,
    val audit: Audit,
    val supplement: Supplement,
    val edinet: Edinet,
    val releaseDate: String?,
) : Serializable {
    /**
     * Recomputed on each read and not a constructor property, so equals, hashCode, copy and
     * toString ignore it. A null or empty edinetCode gives OFFICIAL_BULLETIN; any non-empty code,
     * such as "X1", gives SECURITIES_REPORT.
     */
    val source: Source get() = if (edinet.edinetCode.isNullOrEmpty()) Source.OFFICIAL_BULLETIN else Source.SECURITIES_REPORT
    enum class Source {
        SECURITIES_REPORT, OFFICIAL_BULLETIN, ;
    }
    class Organization(
        val employeesAverageAge: String?,
        val employeesAverageAnnualIncome: Int?,
        val numberOfEmployeesConsolidated: Int?,
        val numberOfEmployeesIndependent: Int?,
    ): Serializable
    class Supplement(
        val financialResultsPresentationMaterialsUrl: String?,
        val fiscalTerm: String?,
    ): Serializable
    /**
     * Both the list and each name in it may be null, so consumers must check at both levels.
     */
    class Bank(
        val bankNames: List<String?>?,
    ): Serializable
    class Audit(
        val accountingAssociation: String?,
    ): Serializable
    class Basic(
        val companyName: String?,
        val phoneticCompanyName: String?,
        val companyNameEn: String?,
        val address: String?,
        val establishedYearAndMonth: String?,
        val industry: String?,
        val capitalAndSales: CapitalAndSales?,
        val phoneNumber: String?,
        val representativeName: String?,
        val representativeTitle: String?,
        val numberOfEmployees: Int?,
        val securityCode: String?,
    ): Serializable {
        class CapitalAndSales(
            val capital: BigDecimal?,
            val sales: BigDecimal?,
            val suffix: String?,
        ): Serializable
    }

    class Edinet(
        val edinetCode: String?,
        val edinetSecuritiesReportUrl: String?,
    ) : Serializable

    class Stock(
        val listedMarketName: String?,
        val outstandingSharesAcquisitionDate: String?,
        val outstandingShares: BigDecimal?,
    ) : Serializable

    /**
     * Keeps consolidated and independent figures side by side, each for the latest and the
     * two-years-ago term; any of them may be absent.
     */
    class Finance(
        val numberOfConsolidatedSubsidiaries: Int?,
        val numberOfEquityMethodAffiliate: Int?,
        val assetsConsolidated: Asset?,
        val assetsIndependent: Asset?,
        val fiscalConsolidatedAndLatest: FiscalConsolidated?,
        val fiscalConsolidatedAndTwoYearsAgo: FiscalConsolidated?,
        val fiscalIndependentAndLatest: FiscalIndependent?,
        val fiscalIndependentAndTwoYearsAgo: FiscalIndependent?,
    ) : Serializable {
        class Asset(
            val totalAssets: BigDecimal?,
            val paidInCapital: BigDecimal?,
            val shareholdersEquity: BigDecimal?,
        ) : Serializable

        class FiscalConsolidated(
            val fiscalTerm: String?,
            val sales: BigDecimal?,
            val operatingProfit: BigDecimal?,
            val ordinaryProfit: BigDecimal?,
            val netIncome: BigDecimal?,
        ) : Serializable

        /**
         * Same figures as FiscalConsolidated plus earningsPerShare, which only the independent
         * view carries.
         */
        class FiscalIndependent(
            val fiscalTerm: String?,
            val sales: BigDecimal?,
            val operatingProfit: BigDecimal?,
            val ordinaryProfit: BigDecimal?,
            val netIncome: BigDecimal?,
            val earningsPerShare: BigDecimal?,
        ) : Serializable
    }
}
