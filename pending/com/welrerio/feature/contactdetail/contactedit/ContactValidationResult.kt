package com.welrerio.feature.contactdetail.contactedit

import app.contactedit.ValidationError

/**
 * Valid has no errors; Invalid carries the whole set of violated rules.
 */
sealed class ContactValidationResult {
    object Valid : ContactValidationResult()
    class Invalid(val validations: Set<ValidationError>) : ContactValidationResult()
}
