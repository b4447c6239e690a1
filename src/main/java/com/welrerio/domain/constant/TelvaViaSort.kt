/*
 * Card list orders by exchange date, name, company name or user ID, each ascending or descending.
 */
package com.welrerio.domain.constant

/**
 * 名刺一覧の並び順
 */
enum class TelvaViaSort {
    EXCHANGE_DATE_DESC,
    EXCHANGE_DATE_ASC,
    FULLNAME_AIUEO_ASC,
    FULLNAME_AIUEO_DESC,
    COMPANYNAME_AIUEO_ASC,
    COMPANYNAME_AIUEO_DESC,
    USER_ID_ASC,
    USER_ID_DESC
}
