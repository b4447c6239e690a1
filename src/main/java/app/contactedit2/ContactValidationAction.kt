/*
 * Validation lifecycle actions. Three are plain classes, so each instance is distinct.
 * ValidationFailed is a data class carrying the violated error set.
 */
package app.contactedit2

import app.contactedit.ValidationError
import event.Action

sealed class ContactValidationAction : Action {
    class ValidationReset : ContactValidationAction()
    data class ValidationFailed(
        val payload: Set<ValidationError>
    ) : ContactValidationAction()
    class ValidationStarted : ContactValidationAction()
    class ValidationPassed : ContactValidationAction()
}
