/*
 * Holds the fields of a bulk notification and turns them into display strings. Each name passes
 * through trimStringIfNeeded, which keeps at most eight characters and then adds an ellipsis.
 * Blank optional fields become empty strings instead of being shown.
 */
package com.welrerio.domain.entity

import app.location.LocaleSetting

data class BulkResignationNotificationContent(
    private val companyName: String?,
    private val lastName: String,
    private val firstName: String,
    private val triggerUserName: String?,
    private val triggerUserUdepartmentName: String?,
    val isResigned: Boolean,
    val telvaViaCount: Int
) {
    companion object {
        const val MAX_DISPLAY_NAME_LENGTH = 8
        const val ELLIPSIS = "..."
    }

    /**
     * Example: a 10-character name becomes its first 8 characters plus "...", 11 in all, while a
     * name of exactly 8 characters stays as it is.
     */
    private fun trimStringIfNeeded(string: String): String {
        return if (string.length > MAX_DISPLAY_NAME_LENGTH) {
            string.substring(0, MAX_DISPLAY_NAME_LENGTH) + ELLIPSIS
        } else {
            string
        }
    }

    /**
     * One card is left out of the shown count, so a telvaViaCount of 5 displays as 4.
     */
    val displayTelvaViaCount: Int
        get() = telvaViaCount - 1

    val displayTriggerUserName: String
        get() = if (triggerUserName.isNullOrBlank()) "" else trimStringIfNeeded(triggerUserName)

    /**
     * A non-blank department is trimmed first and then bracketed, so the brackets do not count
     * toward the eight-character limit.
     */
    val displayTriggerUserUdepartmentName: String
        get() = if (triggerUserUdepartmentName.isNullOrBlank()) "" else "[${trimStringIfNeeded(triggerUserUdepartmentName)}]"

    fun getDisplayName(localeSetting: LocaleSetting): String =
        trimStringIfNeeded(
            Name(firstName, lastName).toString(localeSetting)
        )

    fun getDisplayCompanyName(localeSetting: LocaleSetting): String =
        if (companyName.isNullOrBlank()) ""
        else trimStringIfNeeded(companyName).let {
            // The branch is picked by the static LocaleSetting checks, not by the localeSetting
            // argument, which this method never reads.
            when {
                LocaleSetting.isEnglish() -> "$it "
                LocaleSetting.isChinese() -> "${it}的"
                else -> "($it)"
            }
        }

    val isTriggerUserExist: Boolean
        get() = !(triggerUserName.isNullOrBlank())
}
