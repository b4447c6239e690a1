/*
 * Holds one company's feature settings as a single immutable value, with one nested type per
 * feature. Moshi's Json annotation reads the JSON key ecardSetting into virtualCardSetting, while
 * the other properties keep their own names as keys by default.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json

data class CompanySetting(
    val scannerSetting: ScannerSetting,
    val cacheSetting: CacheSetting,
    val passcodeSetting: PasscodeSetting,
    val shareSetting: ShareSetting,
    @Json(name = "ecardSetting") val virtualCardSetting: VirtualCardSetting,
    val twilioSetting: TwilioSetting,
    val riskAssessmentSetting: RiskAssessmentSetting,
    val contactSetting: ContactSetting,
    val phoneAppliSetting: PhoneAppliSetting,
    val smartphoneApplicationSetting: SmartphoneApplicationSetting,
    val zenroZaSetting: ZenroZaSetting,
    val companySetting: CompanyInfoSetting,
) {
    data class PasscodeSetting(
        val forceSetting: Boolean,
    )

    data class ShareSetting(
        val beldaTraEnabled: Boolean,
    )

    data class VirtualCardSetting(
        val enabled: Boolean,
    )

    data class TwilioSetting(
        val voiceEnabled: Boolean,
    )

    data class RiskAssessmentSetting(
        val enabled: Boolean,
    )

    /**
     * Both fields are non-nullable, so landingPageUrl is always a String, even when enabled is
     * false.
     */
    data class ContactSetting(
        val enabled: Boolean,
        val landingPageUrl: String,
    )

    data class PhoneAppliSetting(
        val phoneAppliPeopleEnabled: Boolean,
    )

    data class SmartphoneApplicationSetting(
        val shouldPromptUpdate: Boolean,
    )

    data class ZenroZaSetting(
        val enabled: Boolean,
    )

    /**
     * Bound to the outer property companySetting; availableVersions is a list, so it can hold
     * none, one or both versions.
     */
    data class CompanyInfoSetting(
        val availableVersions: List<AvailableVersion>,
        val financeAndPerformanceEnabled: Boolean,
    ) {
        /**
         * Moshi matches enum constants by their names by default, so the lowercase v1 and v2 must
         * match the JSON strings exactly.
         */
        enum class AvailableVersion {
            v1, v2
        }
    }
}
