package app.navigation2

import app.location.LocaleSetting
import com.welrerio.domain.constant.TelvaViaCountryCode

/**
 * 企業の郵便番号と所在地。どちらも null になりうる。
 */
data class PostalAddress(
    val postalCode: String?,
    val location: String?
) {
    /**
     * The address in the contract country's order (multi-line for Japan), or null when both parts
     * are blank.
     */
    fun format(isContractCountryJapan: Boolean, localeSetting: LocaleSetting): String? {
        if (postalCode.isNullOrBlank() && location.isNullOrBlank()) return null
        val countryCode = if (isContractCountryJapan) TelvaViaCountryCode.JAPAN else null
        return AddressFormatter.format(postalCode, location, null, null, null, countryCode, localeSetting)
    }
}
