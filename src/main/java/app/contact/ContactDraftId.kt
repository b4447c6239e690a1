/*
 * Wraps a contact draft's string id as a Serializable value.
 */
package app.contact

import java.io.Serializable

data class ContactDraftId(val value: String) : Serializable
