package com.welrerio.domain.constant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 名刺の国コード（ISO 3166-1 alpha-2 で指定するもの）
 */
@Parcelize
enum class TelvaViaCountryCodeSpecified(val code: String) : Parcelable {
    JAPAN("JP"),
    UNITED_STATES("US"),
    CHINA("CN"),
    SOUTH_KOREA("KR"),
    TAIWAN("TW"),
    HONG_KONG("HK"),
    SINGAPORE("SG"),
    THAILAND("TH"),
    VIETNAM("VN"),
    INDIA("IN"),
    UNITED_KINGDOM("GB"),
    GERMANY("DE"),
    FRANCE("FR"),
    AUSTRALIA("AU"),
    CANADA("CA");

    companion object {
        @JvmStatic
        fun allCodes(): Array<TelvaViaCountryCodeSpecified> = values()
    }
}
