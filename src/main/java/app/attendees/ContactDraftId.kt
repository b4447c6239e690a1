/*
 * Wraps a draft contact's String identifier in its own value type.
 */
package app.attendees

data class ContactDraftId(val value: String)
