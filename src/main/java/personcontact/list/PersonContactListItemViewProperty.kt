/*
 * Bundles one contact row: the contact plus its thread-count visibility and text.
 */
package personcontact.list

import com.welrerio.domain.entity.PersonContact

data class PersonContactListItemViewProperty(
    val personContact: PersonContact,
    val isMessageThreadCountVisible: Boolean,
    val messageThreadCountText: String
)
