package app.telvavia.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.Address

/**
 * Business card record used for synchronization.
 */
data class TelvaViaSyncEntity(
    val id: String,
    val personId: String?,
    val companyId: String?,
    val ownerId: String?,
    val entryStatus: TelvaViaEntryStatus,
    val lastUpdateTime: String,
    val exchangeDate: String?,
    val companyName: String?,
    val companyNameReading: String?,
    val isResigned: Boolean,
    val departmentName: String?,
    val title: String?,
    val lastName: String?,
    val firstName: String?,
    val lastNameReading: String?,
    val firstNameReading: String?,
    val tel: String?,
    val secondTel: String?,
    val email: String?,
    val mobile: String?,
    val url: String?,
    val address: Address?,
    val groupKey: String?,
    val isEcardExchanged: Boolean,
    val telForSearch: String?,
    val secondTelForSearch: String?,
    val mobileForSearch: String?,
    val forwardMatchNameForSearch: String?,
    val partialMatchCompanyForSearch: String?,
) {
    object SearchTextUtils {

        /**
         * Normalize tel, secondTel, or mobile value for search queries.
         * - Removes all non-digit characters
         * - Removes leading country code prefix "81"
         * - Removes leading zero
         */
        fun normalizeTel(value: String?): String? {
            // Non-digits go first so "+81" is reduced to bare digits before ^81 is tested, and 81
            // goes before the zero: "+81 3-1234-5678" -> "81312345678" -> "312345678", matching
            // "03-1234-5678". Null stays null.
            return value
                ?.replace(nonDigitPattern, "")
                ?.replace(countryCodePrefixPattern, "")
                ?.replace(leadingZeroPattern, "")
        }

        /**
         * Join name fields into a search key string.
         * - Normalizes each non-null field
         * - Returns null if all fields are null
         * - Returns "" if all fields are blank
         * - Otherwise joins the non-blank fields with a single space, prefixed by a space
         */
        fun joinNames(first: String?, second: String?, third: String?, fourth: String?): String? {
            // Blank checks run on normalized values, so a field that becomes blank after
            // normalizing counts as blank.
            val normalizedValues = listOfNotNull(first, second, third, fourth)
                .map { KanaTables.SearchKeyNormalizer.normalize(it) }
            return when {
                normalizedValues.isEmpty() -> null
                // Blank-only input gives "" rather than null, keeping it apart from all-null
                // input.
                normalizedValues.all { it.isBlank() } -> ""
                else -> {
                    // The prefix argument adds a space before the first value too: "a", "b" give "
                    // a b".
                    normalizedValues.filterNot { it.isBlank() }
                        .joinToString(" ", " ")
                }
            }
        }

        /**
         * Join company name fields into a search key string.
         * - Normalizes each non-null field
         * - Returns null if all fields are null
         * - Returns "" if all fields are blank
         * - Otherwise joins the non-blank fields with a single space
         */
        fun joinCompanies(first: String?, second: String?): String? {
            val normalizedValues = listOfNotNull(first, second)
                .map { KanaTables.SearchKeyNormalizer.normalize(it) }
            return when {
                normalizedValues.isEmpty() -> null
                normalizedValues.all { it.isBlank() } -> ""
                else -> {
                    // No leading space here, unlike joinNames: "a", "b" give "a b".
                    normalizedValues.filterNot { it.isBlank() }
                        .joinToString(" ")
                }
            }
        }
    }

    companion object {
        /**
         * Compiled once and shared with SearchTextUtils.
         */
        private val countryCodePrefixPattern = "^81".toRegex()
        private val nonDigitPattern = "\\D".toRegex()
        private val leadingZeroPattern = "^0".toRegex()
    }
}
