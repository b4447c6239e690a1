package com.welrerio.domain.entity

import java.io.Serializable

/**
 * TDB の企業情報
 */
data class TdbCompanyInfo(
    val phoneNumber : String?,                // 電話番号
    val mainIndustry : String?,               // 主業種
    val subIndustry : String?,                // 従業種
    val tdbCompanyCode : String?,             // 企業コード
    val latestSalesFrom: TdbMoneyAmount?,     // 最新売上高（下限）
    val latestSalesTo: TdbMoneyAmount?,       // 最新売上高（上限）
    val accountingYear: Int?,                 // 決算年
    val accountingMonth: Int?,                // 決算月
    val numberOfEmployeeFrom: Int?,           // 従業員数（下限）
    val numberOfEmployeeTo: Int?,             // 従業員数（上限）
    val capitalStockFrom: TdbMoneyAmount?,    // 最新資本金（下限）
    val capitalStockTo: TdbMoneyAmount?,      // 最新資本金（上限）
    val foundedYear: Int?,                    // 創業年
    val foundedMonth: Int?,                   // 創業月
    val establishedYear: Int?,                // 設立年
    val establishedMonth: Int?,               // 設立月
    val juridicalPersonality: String?,        // 法人格
    val publicOffering: String?,              // 上場区分
    val representativeName: String?,          // 代表者
    val representativeNameReading: String?    // 代表者フリガナ（カナ）
) : Serializable
