/*
 * Turns raw resignation data into display strings for a notification, capping each name at eight
 * characters plus an ellipsis. Every name passes through one trim helper. The company and
 * department names also get locale or bracket wrapping, and null or blank optional values become
 * empty strings.
 */
package com.welrerio.domain.entity

import app.location.LocaleSetting

data class ResignationNotificationContent(
    private val companyName: String?,
    private val lastName: String,
    private val firstName: String,
    private val triggerUserName: String?,
    private val triggerUserUdepartmentName: String?,
    val isResigned: Boolean
) {
    /**
     * Only longer input is cut: a 10-character name becomes its first 8 characters plus "...",
     * while an 8-character one is kept as is.
     */
    private fun trimStringIfNeeded(input: String): String {
        return if (input.length > MAX_DISPLAY_NAME_LENGTH) {
            input.substring(0, MAX_DISPLAY_NAME_LENGTH) + ELLIPSIS
        } else {
            input
        }
    }

    fun getDisplayCompanyName(localeSetting: LocaleSetting): String {
        return if (!companyName.isNullOrBlank()) {
            val displayCompanyName = trimStringIfNeeded(companyName)
            when {
                // The wrapping depends on locale: "Acme " for English, "Acme的" for Simplified Chinese, and
                // "(Acme)" otherwise.
                localeSetting.isEnglish() -> {
                    "$displayCompanyName "
                }
                localeSetting.isChinese() -> {
                    "${displayCompanyName}的"
                }
                else -> {
                    "($displayCompanyName)"
                }
            }
        } else {
            ""
        }
    }

    fun getDisplayName(localeSetting: LocaleSetting): String {
        // Trims the combined localized name as a whole, not the first and last names separately.
        return trimStringIfNeeded(Name(firstName, lastName).toString(localeSetting))
    }

    val displayTriggerUserName: String get() {
        return if (!triggerUserName.isNullOrBlank()) {
            trimStringIfNeeded(triggerUserName)
        } else {
            ""
        }
    }

    val displayTriggerUserUdepartmentName: String get() {
        // The brackets are added after trimming, so the result can reach 13 characters.
        return if (!triggerUserUdepartmentName.isNullOrBlank()) {
            "[${trimStringIfNeeded(triggerUserUdepartmentName)}]"
        } else {
            ""
        }
    }

    val isTriggerUserExist: Boolean get() {
        // Uses the same test as displayTriggerUserName, so it is true exactly when that name is
        // non-empty.
        return !triggerUserName.isNullOrBlank()
    }

    companion object {
        const val MAX_DISPLAY_NAME_LENGTH = 8
        const val ELLIPSIS = "..."
    }
}
