/*
 * Result of loading a single contact: either Success with the ContactDetail, or one of the
 * data-less ContactError objects.
 */
package app.contact.result

import contact.model.ContactDetail

sealed class ContactResult {
    data class Success(val contact: ContactDetail) : ContactResult()


    /**
     * Nesting the failures under ContactError lets a when branch catch every error case at once.
     */
    sealed class ContactError : ContactResult() {
        data object Unexpected : ContactError()
        data object NetworkError : ContactError()
        data object Forbidden : ContactError()
        data object InvalidId : ContactError()
        data object ServiceUnavailable : ContactError()
        data object InternalServerError : ContactError()
        data object Required : ContactError()
    }
}
