/*
 * A contact lookup yields None, a found ContactDetail, or Error; only Success carries data.
 */
package app.messagethread

import contact.model.ContactDetail

sealed class ContactLookupResult {
    data object None : ContactLookupResult()
    data class Success(val contact: ContactDetail) : ContactLookupResult()
    data object Error : ContactLookupResult()
}
