/*
 * Bundles the four parts the thread list view renders at once: list rows, input form state,
 * message action menu and dialog.
 */
package app.contact.view

import com.welrerio.feature.contactdetail.list.ContentItem
import app.contactmessage.ContactMessageState

data class ContactMessageThreadListViewProperty(
    val contentListItems: List<ContentItem>,
    val messageInputViewProperty: ContactMessageState,
    val actionMenu: ActionMenu,
    val dialog: Dialog2,
)
