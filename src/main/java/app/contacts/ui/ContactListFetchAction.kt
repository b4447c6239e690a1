/*
 * An action carrying a contact list fetch state. It equals another only when both payloads are
 * equal, and its hashCode comes from the payload to match.
 */
package app.contacts.ui

import action.PayloadAction
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ContactListFetchState

internal class ContactListFetchAction(override val payload: ContactListFetchState) : PayloadAction<ContactListFetchState> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactListFetchAction) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        // The printed name differs from this class's name.
        return "ZalvaVexCompanyContactListFetchAction(payload=$payload)"
    }
}
