package com.welrerio.feature.zenroza.vallanix

import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified

/**
 * Each edited field is its own case, so a `when` over this type must handle every field. Country
 * alone may hold null.
 */
sealed interface CandidateField {

    // region 氏名
    data class LastName(val value: String) : CandidateField

    /**
     * Last and first name are separate cases so each can be edited on its own.
     */
    data class FirstName(val value: String) : CandidateField
    // endregion 氏名

    // region 会社名
    data class CompanyName(val value: String) : CandidateField
    // endregion 会社名

    // region 部署名
    data class DepartmentName(val value: String) : CandidateField
    // endregion 部署名

    // region 役職
    data class Title(val value: String) : CandidateField
    // endregion 役職

    // region 郵便番号
    data class PostalCode(val value: String) : CandidateField
    // endregion 郵便番号

    // region 都道府県
    data class Prefecture(val value: String) : CandidateField
    // endregion 都道府県

    // region 市区町村
    data class City(val value: String) : CandidateField
    // endregion 市区町村

    // region 行
    data class Street(val value: String) : CandidateField
    // endregion 行

    // region 詳細
    data class Building(val value: String) : CandidateField
    // endregion 詳細

    // region TEL
    data class Tel1(val value: String) : CandidateField
    // endregion TEL

    // region FAX
    data class Fax(val value: String) : CandidateField
    // endregion FAX

    // region 携帯電話
    data class Mobile(val value: String) : CandidateField
    // endregion 携帯電話

    // region Eメール
    data class Email(val value: String) : CandidateField
    // endregion Eメール

    // region メモ
    data class Memo(val value: String) : CandidateField
    // endregion メモ

    // region 国・地域
    data class Country(val value: TelvaViaCountryCodeSpecified?) : CandidateField
    // endregion 国・地域
}
