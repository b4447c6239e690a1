package app.contactedit2

import event.Action

/** The section of the contact form whose selection dialog is asked for. */
sealed class ContactSectionKey : Action {
    object ContactTypeKey : ContactSectionKey()

    /** The category group [groupId]'s selection dialog. */
    data class Group(val groupId: String) : ContactSectionKey()
}
