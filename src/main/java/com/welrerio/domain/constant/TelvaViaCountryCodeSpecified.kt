/*
 * Lists the countries that can be set on a card, each with its ISO 3166-1 alpha-2 code and a
 * display-name string. @Parcelize makes each value Parcelable, so it can be put in an Intent or
 * Bundle.
 */
package com.welrerio.domain.constant

import android.os.Parcelable
import com.welrerio.R
import kotlinx.parcelize.Parcelize

/**
 * 名刺の国コード（ISO 3166-1 alpha-2 で指定するもの）
 */
@Parcelize
enum class TelvaViaCountryCodeSpecified(val code: String) : Parcelable {
    /**
     * There are fifteen entries, and code holds the upper-case two-letter code. For example,
     * UNITED_KINGDOM maps to "GB", not "UK".
     */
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

    /** The country's display name. */
    val nameResId: Int
        get() = when (this) {
            // The when has no else branch. Adding an entry therefore stops compilation until the
            // entry is given a name here.
            JAPAN -> R.string.country_japan_name
            UNITED_STATES -> R.string.country_united_states_name
            CHINA -> R.string.country_china_name
            SOUTH_KOREA -> R.string.country_south_korea_name
            TAIWAN -> R.string.country_taiwan_name
            HONG_KONG -> R.string.country_hong_kong_name
            SINGAPORE -> R.string.country_singapore_name
            THAILAND -> R.string.country_thailand_name
            VIETNAM -> R.string.country_vietnam_name
            INDIA -> R.string.country_india_name
            UNITED_KINGDOM -> R.string.country_united_kingdom_name
            GERMANY -> R.string.country_germany_name
            FRANCE -> R.string.country_france_name
            AUSTRALIA -> R.string.country_australia_name
            CANADA -> R.string.country_canada_name
        }

    companion object {
        @JvmStatic
        fun allCodes(): Array<TelvaViaCountryCodeSpecified> = values()
    }
}
