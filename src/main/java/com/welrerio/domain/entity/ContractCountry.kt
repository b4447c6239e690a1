/*
 * Maps a country code string to one of a fixed set of contract countries, which use Locale's
 * three-letter ISO 3166 codes or literal codes. from checks the input against each object's code
 * in turn and falls back to Other when none match.
 */
package com.welrerio.domain.entity

import java.util.Locale

sealed class ContractCountry(val code: String) {
    object Japan : ContractCountry(Locale.JAPAN.isO3Country)
    object US : ContractCountry(Locale.US.isO3Country)
    object China : ContractCountry(Locale.CHINA.isO3Country)
    object Taiwan : ContractCountry(Locale.TAIWAN.isO3Country)
    object Korea : ContractCountry(Locale.KOREA.isO3Country)
    object German : ContractCountry(Locale.GERMANY.isO3Country)
    object France : ContractCountry(Locale.FRANCE.isO3Country)
    /**
     * Locale has no predefined Singapore constant, so its three-letter code is given directly.
     */
    object Singapore : ContractCountry("SGP")
    object Other : ContractCountry("NONE")

    companion object {
        /**
         * For example, "JPN" gives Japan, but "jpn" gives Other because the match is
         * case-sensitive.
         */
        fun from(countryCode: String): ContractCountry {
            return when (countryCode) {
                Japan.code -> Japan
                US.code -> US
                China.code -> China
                Taiwan.code -> Taiwan
                Korea.code -> Korea
                German.code -> German
                France.code -> France
                Singapore.code -> Singapore
                else -> Other
            }
        }
    }
}
