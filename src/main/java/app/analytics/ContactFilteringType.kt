/*
 * Converts a selection of contact methods into five boolean flags, one per method, so analytics
 * code can read each choice as a simple field.
 */
package app.analytics

import contact.ContactMethod

data class ContactFilteringType(
        val isMeetingSelected: Boolean,
        val isOnlineMeetingSelected: Boolean,
        val isTelSelected: Boolean,
        val isEmailSelected: Boolean,
        val isTelvaViaExchangeSelected: Boolean
) {
    companion object Factory {
        /**
         * Each flag is true when its method appears in the list, so order and duplicates don't
         * matter, and an empty list gives all false.
         */
        fun fromContactTypes(selectedContactTypes: List<ContactMethod>): ContactFilteringType =
                ContactFilteringType(
                        isMeetingSelected = ContactMethod.MEETING in selectedContactTypes,
                        isOnlineMeetingSelected = ContactMethod.ONLINE_MEETING in selectedContactTypes,
                        isTelSelected = ContactMethod.TEL in selectedContactTypes,
                        isEmailSelected = ContactMethod.EMAIL in selectedContactTypes,
                        isTelvaViaExchangeSelected = ContactMethod.TELVAVIA_EXCHANGE in selectedContactTypes,
                )
    }
}
