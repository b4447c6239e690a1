package app.contact.viewstate

import com.welrerio.feature.contactdetail.contactedit.ContactValidationResult

sealed class ContactEditResult {
    object ContactEditResultIdle : ContactEditResult()

    /**
     * isTriggeredByFinish travels through Loading, Success and ValidationError, so each outcome
     * still shows whether a finish action started it.
     */
    data class Loading(
        val isTriggeredByFinish: Boolean,
        val command: ContactEditCommand
    ) : ContactEditResult()

    data class Success(
        val isTriggeredByFinish: Boolean,
        val command: ContactEditCommand
    ) : ContactEditResult()

    data class ValidationError(
        val isTriggeredByFinish: Boolean,
        val invalidResult: ContactValidationResult.Invalid,
        val isUploadingAlertShown: Boolean,
        val isUploadErrorAlertShown: Boolean,
    ) : ContactEditResult()

    object ContactEditResultNone : ContactEditResult()

}
